/*
 * Thin wrapper over android.util.Log with one fixed tag.
 */
package com.taltaria.gamebox.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "gamebox";

    public static void e(String msg) {
        // msg 可能为 null（如 e.getLocalizedMessage()），Log 不接受 null
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        // Handles null the same way as e.
        Log.d(TAG, String.valueOf(msg));
    }
}
