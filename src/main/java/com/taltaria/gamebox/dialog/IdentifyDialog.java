/*
 * Builds its content in the constructor and wires both buttons at once. Confirm reads the
 * identified flag when tapped, so setIdentified can be called any time before the tap; in that
 * mode confirm only closes the dialog. Otherwise confirm checks both fields and passes them to the
 * listener.
 */
package com.taltaria.gamebox.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.ui.post.MyResult;
import com.taltaria.gamebox.util.Util;

/**
 * 实名认证对话框：未认证时填写姓名和身份证号交给 listener，已认证时只显示身份证号
 */
public class IdentifyDialog extends BaseDialog {

    private final EditText etName;
    private final EditText etIdcard;
    private OnListener listener;
    private boolean identified;

    public IdentifyDialog(Context context) {
        super(context, 0);
        setContentView(R.layout.dialog_identify);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        etName = findViewById(R.id.et_name);
        etIdcard = findViewById(R.id.et_idcard);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            if (identified) {
                dismiss();
                return;
            }
            // Both inputs are trimmed, so a field of spaces counts as empty; with both empty only
            // the name prompt shows.
            String name = etName.getText().toString().trim();
            String idcard = etIdcard.getText().toString().trim();
            if (name.isEmpty()) {
                Util.toast(getContext(), "请输入真实姓名");
            } else if (idcard.isEmpty()) {
                Util.toast(getContext(), "请输入身份证号");
            } else {
                // The dialog closes before the callback, and still closes when no listener is set.
                dismiss();
                if (listener != null) listener.onConfirm(name, idcard);
            }
        });
    }

    public IdentifyDialog setListener(OnListener listener) {
        this.listener = listener;
        return this;
    }

    public IdentifyDialog setIdentified(boolean identified, MyResult result) {
        // Passing false only clears the flag; it neither shows the name field again nor re-enables
        // the ID field.
        this.identified = identified;
        if (identified) {
            etName.setVisibility(View.GONE);
            etIdcard.setEnabled(false);
            // If result or its c is null, the ID field keeps whatever text it had.
            if (result != null && result.getC() != null) etIdcard.setText(result.getC().getId_card());
        }
        return this;
    }

    public interface OnListener {
        void onConfirm(String name, String idcard);
    }
}
