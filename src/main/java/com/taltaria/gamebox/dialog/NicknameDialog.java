/*
 * Asks for a new nickname; cancel works from construction, but confirm does nothing until
 * setListener wires it.
 */
package com.taltaria.gamebox.dialog;

import android.content.Context;
import android.widget.EditText;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.util.Util;

/**
 * 修改昵称对话框：输入新昵称，点确定交给 listener
 */
public class NicknameDialog extends BaseDialog {

    private final EditText etNickname;

    public NicknameDialog(Context context) {
        super(context, 0);
        setContentView(R.layout.dialog_nickname);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        etNickname = findViewById(R.id.et_nickname);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }

    public NicknameDialog setListener(OnListener listener) {
        // The listener is called without a null check, so it must not be null; each call replaces
        // the previous click handler.
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            String nickname = etNickname.getText().toString().trim();
            // The text is trimmed, so spaces alone are rejected and surrounding spaces never reach
            // the listener.
            if (nickname.isEmpty()) {
                Util.toast(getContext(), "请输入新昵称");
                return;
            }
            dismiss();
            listener.onConfirm(nickname);
        });
        return this;
    }

    public interface OnListener {
        void onConfirm(String nickname);
    }
}
