/*
 * Application subclass that keeps login and device state in static fields readable anywhere.
 * onCreate restores the login fields from shared preferences when the saved flag is "1".
 * setUserData updates nickname and avatar from a profile response, and logout clears the fields
 * along with the saved login and token.
 */
package com.taltaria.gamebox.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.taltaria.gamebox.ui.post.MyResult;

/**
 * 应用入口，保存全局的登录状态和设备信息
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate and null before it runs.
     */
    public static Context context;
    public static String username;
    public static String id;
    public static boolean isLogined;
    public static String role;//昵称
    public static String headimgurl;
    public static String isrealname;
    public static String imei = "";
    public static String appId = "1";
    public static String gameId = "1";
    public static String phoneType = "android";

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        //恢复上次的登录状态
        SharedPreferences sp = Util.getSp(this);
        // The other fields are read only when the saved flag is "1"; otherwise they keep their
        // defaults.
        if ("1".equals(sp.getString("login", ""))) {
            isLogined = true;
            id = sp.getString("id", "");
            username = sp.getString("username", "");
            role = sp.getString("role", "");
            headimgurl = sp.getString("avatar", "");
        }
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 采集设备标识码
     */
    public static String getImei() {
        // Collected again on every call and cached in imei.
        imei = MCUtils.getIMEI();
        return imei;
    }

    public static void setUserData(MyResult result) {
        if (result == null || result.getC() == null) return;
        // An empty nickname keeps the previous role.
        if (!TextUtils.isEmpty(result.getC().getNicename())) {
            role = result.getC().getNicename();
        }
        if (result.getC().getUinfo() != null) {
            // The avatar is replaced whenever uinfo exists, even if the new value is empty.
            headimgurl = result.getC().getUinfo().getAvatar();
        }
    }

    /**
     * 退出登录，清除内存和本地的登录信息
     */
    public static void logout() {
        isLogined = false;
        id = "";
        username = "";
        role = "";
        headimgurl = "";
        isrealname = "";
        // Saves the logged-out state so the next onCreate does not restore the old login.
        Util.saveLogin(context, "0", "", "", "", "");
        Util.saveToken(context, "");
    }
}
