/*
 * Gathers title, description, image and link through chained setters into one ShareInfo, then
 * builds one row per share target in onCreate. A tap on a row routes its target to ShareUtil and
 * closes the dialog. The info is read at tap time, so every setter call made before the tap is
 * used.
 */
package com.taltaria.gamebox.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.ShareInfo;
import com.taltaria.gamebox.util.ShareUtil;
import com.taltaria.gamebox.util.Util;

/**
 * 分享对话框：微信、朋友圈、QQ、QQ空间或复制链接，分享由 ShareUtil 完成
 */
public class ShareDialog extends BaseDialog {

    /**
     * The order here is the row order on screen, and each string is both the row label and the key
     * that share switches on.
     */
    private static final String[] TARGETS = {ShareUtil.SHARE_WECHAT, ShareUtil.SHARE_TIMELINE,
            ShareUtil.SHARE_QQ, ShareUtil.SHARE_QZONE, ShareUtil.SHARE_COPY};
    private final ShareInfo info = new ShareInfo();
    private final Activity activity;

    public ShareDialog(Context context) {
        super(context, 0);
        // The context must be an Activity; any other context throws ClassCastException here.
        activity = (Activity) context;
    }

    public ShareDialog setTitle(String title) {
        info.setTitle(title);
        return this;
    }

    public ShareDialog setDescribe(String describe) {
        info.setDescribe(describe);
        return this;
    }

    public ShareDialog setImgUrl(String imgUrl) {
        info.setImgUrl(imgUrl);
        return this;
    }

    public ShareDialog setUrl(String url) {
        info.setUrl(url);
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        ViewGroup targets = findViewById(R.id.ll_share);
        for (String target : TARGETS) {
            // Rows are inflated against the container so they keep their layout attributes, then
            // added one by one.
            TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_share, targets, false);
            item.setText(target);
            item.setOnClickListener(v -> share(target));
            targets.addView(item);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Switching on strings needs ShareUtil's values to be compile-time constants. Any target not
     * matched, SHARE_COPY included, copies the link.
     */
    private void share(String target) {
        switch (target) {
            case ShareUtil.SHARE_WECHAT:
                // The two WeChat targets share one call and differ only in the scene, session or
                // timeline.
                ShareUtil.shareToWechat(activity, info, SendMessageToWX.Req.WXSceneSession);
                break;
            case ShareUtil.SHARE_TIMELINE:
                ShareUtil.shareToWechat(activity, info, SendMessageToWX.Req.WXSceneTimeline);
                break;
            case ShareUtil.SHARE_QQ:
                ShareUtil.shareToQq(activity, info);
                break;
            case ShareUtil.SHARE_QZONE:
                ShareUtil.shareToQzone(activity, info);
                break;
            default:
                Util.copyString(activity, info.getUrl());
                break;
        }
        // Closes after every target, whether or not the share succeeded.
        dismiss();
    }
}
