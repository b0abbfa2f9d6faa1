/*
 * Sends a link card built from ShareInfo (title, description, image and URL) to WeChat, QQ or
 * Qzone through the Tencent SDKs. The WeChat path builds and sends its request on a
 * ThreadPoolManager worker, while the QQ and Qzone paths fill a Bundle on the calling thread and
 * hand it to Tencent with a listener that only logs the outcome. App ids and the app name come
 * from string resources.
 */
package com.taltaria.gamebox.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.DefaultUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.ShareInfo;

import java.util.ArrayList;

public class ShareUtil {
    public static final String SHARE_WECHAT = "微信";
    public static final String SHARE_QQ = "QQ";
    public static final String SHARE_TIMELINE = "朋友圈";
    public static final String SHARE_QZONE = "QQ空间";
    public static final String SHARE_COPY = "复制";

    /**
     * 分享到微信
     *
     * @param type    WXSceneSession:好友,WXSceneTimeline:朋友圈
     */
    public static void shareToWechat(Context context, ShareInfo info, int type) {
        LogUtils.e(info.toString());
        // The whole request, including building thumbData from the image URL, runs on a pool
        // thread, so this method returns before anything is sent and gives the caller no result.
        ThreadPoolManager.getInstance().addTask(() -> {
            String wxId = context.getResources().getString(R.string.wechat_app_id);

            IWXAPI api = WXAPIFactory.createWXAPI(context, wxId);
            // The api is created and registered with the WeChat app id on every call, before the
            // request is sent.
            api.registerApp(wxId);

            WXWebpageObject wxWebpageObject = new WXWebpageObject();
            wxWebpageObject.webpageUrl = info.getUrl();

            WXMediaMessage wxMediaMessage = new WXMediaMessage(wxWebpageObject);
            wxMediaMessage.title = info.getTitle();
            wxMediaMessage.description = info.getDescribe();

            wxMediaMessage.thumbData = Util.bmpToByteArray(info.getImgUrl());

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.message = wxMediaMessage;
            // type goes straight into scene, so it must be a scene value such as WXSceneSession
            // for a chat or WXSceneTimeline for moments.
            req.scene = type;
            api.sendReq(req);
        });
    }

    public static void shareToQq(Activity activity, ShareInfo info) {
        String appId = activity.getResources().getString(R.string.qq_app_id);
        // A Tencent instance is created with the application context on each share; the activity
        // itself is only passed to shareToQQ.
        Tencent tencent = Tencent.createInstance(appId, activity.getApplicationContext());

        Bundle bundle = new Bundle();
        // The default share type is used, with the title, summary, target URL, image URL and app
        // name set below.
        bundle.putInt(com.tencent.connect.share.QQShare.SHARE_TO_QQ_KEY_TYPE,
                com.tencent.connect.share.QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        bundle.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_TITLE, info.getTitle());
        bundle.putString(QQShare.SHARE_TO_QQ_SUMMARY, info.getDescribe());
        bundle.putString(QQShare.SHARE_TO_QQ_TARGET_URL, info.getUrl());
        bundle.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_IMAGE_URL, info.getImgUrl());
        bundle.putString(com.tencent.connect.share.QQShare.SHARE_TO_QQ_APP_NAME,
                activity.getResources().getString(R.string.app_name));

        // Each callback calls its super method and then only logs; nothing reaches the caller of
        // shareToQq.
        tencent.shareToQQ(activity, bundle, new DefaultUiListener() {
            @Override
            public void onComplete(Object o) {
                super.onComplete(o);
                LogUtils.e("qq分享成功");
            }

            @Override
            public void onError(UiError uiError) {
                super.onError(uiError);
                LogUtils.e("qq分享e：" + uiError.errorMessage);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                LogUtils.e("qq分享取消");
            }

            @Override
            public void onWarning(int i) {
                super.onWarning(i);
                LogUtils.e("qq分享w：" + i);
            }
        });
    }

    public static void shareToQzone(Activity activity, ShareInfo info) {
        String appId = activity.getResources().getString(R.string.qq_app_id);
        Tencent tencent = Tencent.createInstance(appId, activity.getApplicationContext());

        Bundle bundle = new Bundle();
        // Qzone takes its images as a list, so the single image URL is wrapped in a one-element
        // list; the keys here are plain strings, not QQShare constants.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(info.getImgUrl());
        bundle.putInt("req_type", 1);
        bundle.putString("title", info.getTitle());
        bundle.putString("summary", info.getDescribe());
        bundle.putString("targetUrl", info.getUrl());
        bundle.putStringArrayList("imageUrl", arrayList);
        bundle.putString("appName",
                activity.getResources().getString(R.string.app_name));
        tencent.shareToQzone(activity, bundle, new DefaultUiListener() {
            @Override
            public void onComplete(Object o) {
                super.onComplete(o);
                LogUtils.e("qzone分享成功");
            }

            @Override
            public void onError(UiError uiError) {
                super.onError(uiError);
                LogUtils.e("qzone分享e：" + uiError.errorMessage);
            }

            @Override
            public void onCancel() {
                super.onCancel();
                LogUtils.e("qzone分享取消");
            }

            @Override
            public void onWarning(int i) {
                super.onWarning(i);
                LogUtils.e("qzone分享w：" + i);
            }
        });
    }
}
