/*
 * Starts WebActivity for a url, and routes customer service either to a web page or to a QQ chat.
 */
package com.taltaria.gamebox.web;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.taltaria.gamebox.ui.WebActivity;
import com.taltaria.gamebox.util.Constant;
import com.taltaria.gamebox.util.MCUtils;

/**
 * 网页加载相关工具类
 */
public class WebViewUtil {


    /**
     * 打开webview
     */
    public static void openWebView(Activity activity, String title, String url) {
        Log.e("WebViewUtil","webview_url:"+url);
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", url);
        // A null or empty title sends hide_title set to true instead of a title extra.
        if (TextUtils.isEmpty(title)) {
            intent.putExtra("hide_title", true);
        } else {
            intent.putExtra("title", title);
        }
        activity.startActivity(intent);
    }


    /**
     * 打开客服
     */
    public static void openService(Activity activity) {
        // Only the string "1" in SERVICE_SWITCH selects the web page, which opens with no title.
        // Any other value, including null, goes to QQ chat.
        if ("1".equals(Constant.SERVICE_SWITCH)) {
            //        webview打开
            WebViewUtil.openWebView(activity, "", Constant.SERVICE_URL);
        } else {
            //        QQ聊天
            MCUtils.toQQChat(activity, Constant.serverQQ);
        }
    }

}
