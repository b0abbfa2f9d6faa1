/*
 * Receiver tied to one APK file. On any broadcast it receives, it starts installation if that file
 * exists and otherwise does nothing.
 */
package com.taltaria.gamebox.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;

/**
 * APP更新下载完成（或点击下载通知）后安装
 */
public class DownloadBroadcast extends BroadcastReceiver {

    private final File apkFile;

    public DownloadBroadcast(File apkFile) {
        this.apkFile = apkFile;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (apkFile.exists()) {
            APPUtil.installApk(context, apkFile);
        }
    }
}
