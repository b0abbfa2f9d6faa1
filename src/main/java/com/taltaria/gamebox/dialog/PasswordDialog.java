/*
 * Collects the old password and a new one typed twice, and hands both to the listener once all
 * checks pass; confirm does nothing until setListener is called.
 */
package com.taltaria.gamebox.dialog;

import android.content.Context;
import android.widget.EditText;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.util.Util;

/**
 * 修改密码对话框：原密码、新密码和确认密码，点确定交给 listener
 */
public class PasswordDialog extends BaseDialog {

    private final EditText etOldPassword;
    private final EditText etPassword;
    private final EditText etPasswordConfirm;

    public PasswordDialog(Context context) {
        super(context, 0);
        setContentView(R.layout.dialog_password);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        etOldPassword = findViewById(R.id.et_old_password);
        etPassword = findViewById(R.id.et_password);
        etPasswordConfirm = findViewById(R.id.et_password_confirm);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }

    public PasswordDialog setListener(OnListener listener) {
        // Checks run in the order old, new, match, and only the first failure shows a message; the
        // listener must not be null.
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // Passwords are not trimmed, so spaces count as characters.
            String oldPwd = etOldPassword.getText().toString();
            String newPwd = etPassword.getText().toString();
            if (oldPwd.isEmpty()) {
                Util.toast(getContext(), "请输入原密码");
            } else if (newPwd.isEmpty()) {
                Util.toast(getContext(), "请输入新密码");
            } else if (!newPwd.equals(etPasswordConfirm.getText().toString())) {
                Util.toast(getContext(), "请保证前后输入的密码一致");
            } else {
                dismiss();
                listener.onConfirm(oldPwd, newPwd);
            }
        });
        return this;
    }

    public interface OnListener {
        void onConfirm(String oldPwd, String newPwd);
    }
}
