/*
 * Static helpers for app identity, APK installation and system bar colours. The version lookups
 * ask PackageManager about this app's own package and fall back to 0 or an empty string when the
 * package is not found. installApk hands a file to the system installer, and the two bar methods
 * recolour the Window passed in.
 */
package com.taltaria.gamebox.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.taltaria.gamebox.R;

import java.io.File;

/**
 * 应用信息、安装和系统栏相关的工具
 */
public class APPUtil {

    /**
     * 渠道号（推广id），请求里作为 pid 发送
     */
    private static final String AGENT_ID = "1";

    /**
     * Returns the fixed constant whatever context is given.
     */
    public static String getAgentId(Context context) {
        return AGENT_ID;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 安装apk，7.0以上通过 FileProvider（authority 同 SafeActivity：包名 + ".fileProvider"）
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Required because the context can be a non-Activity one, such as the receiver context in
        // DownloadBroadcast.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From Android 7.0, file URIs may not be passed to other apps. A FileProvider content URI
        // is used instead, with read permission granted to the installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is built from the package name, so it must match the provider declared
            // for this app.
            uri = FileProvider.getUriForFile(context, getPackageName(context) + ".fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static boolean isAPPInstalled(Context context, String packageName) {
        // A null or empty name returns false without asking PackageManager.
        if (TextUtils.isEmpty(packageName)) return false;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isApkFileExit(String filePath) {
        // False for a null or empty path as well as for a path with no file.
        return !TextUtils.isEmpty(filePath) && new File(filePath).exists();
    }

    /**
     * 状态栏设为主题绿色
     */
    public static void settoolbar(Window window, Context context) {
        // The translucent flag must be cleared and the bar-background flag set; otherwise
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(context, R.color.common_base_green));
    }

    /**
     * 导航栏设为白色
     */
    public static void setNavigationBar(Window window, Activity activity) {
        window.setNavigationBarColor(Color.WHITE);
    }
}
