/*
 * Shows the terms and privacy text when first shown and blocks every way out except the two choice
 * buttons. The two links open web pages without closing the dialog; agree and disagree each close
 * it and then call the matching listener method.
 */
package com.taltaria.gamebox.dialog;

import android.content.Context;
import android.os.Bundle;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.network.HttpUrl;
import com.taltaria.gamebox.util.Util;

/**
 * 首次启动的用户协议和隐私政策对话框，只能点同意或不同意关闭
 */
public class PrivacyDialog extends BaseDialog {

    private OnListener listener;

    public PrivacyDialog(Context context) {
        super(context, 0);
    }

    public PrivacyDialog setListener(OnListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Back and outside taps do nothing, so the user must pick agree or disagree.
        setCancelable(false);
        findViewById(R.id.tv_user_agreement).setOnClickListener(v ->
                Util.openWeb(getContext(), "用户协议", HttpUrl.Weburl + "personal-page/agreement/user?comtype=andriod"));
        findViewById(R.id.tv_privacy_policy).setOnClickListener(v ->
                Util.openWeb(getContext(), "隐私协议", HttpUrl.Weburl + "personal-page/agreement/privacy?comtype=andriod"));
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            // The dialog closes before the callback and still closes if no listener is set.
            dismiss();
            if (listener != null) listener.onConfirm();
        });
        findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onFinish();
        });
    }

    public interface OnListener {
        //同意
        void onConfirm();

        //不同意
        void onFinish();
    }
}
