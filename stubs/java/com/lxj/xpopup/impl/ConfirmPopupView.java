// Stand-in for XPopup (com.lxj:xpopup): the confirm popup, shown as an AlertDialog.
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView {
    private final AlertDialog dialog;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelBtnText,
                            CharSequence confirmBtnText, OnConfirmListener confirmListener,
                            OnCancelListener cancelListener, boolean isHideCancel, boolean dismissOnTouchOutside,
                            boolean dismissOnBackPressed) {
        // An AlertDialog stands in for the library's popup view. Here the back key and an outside
        // touch also call onCancel; in the library only the cancel button does.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(confirmBtnText == null ? "确定" : confirmBtnText, (d, which) -> {
                    if (confirmListener != null) confirmListener.onConfirm();
                })
                // Back key and outside touch count as cancel, so a waiting caller always gets an answer.
                .setOnCancelListener(d -> {
                    if (cancelListener != null) cancelListener.onCancel();
                });
        if (!isHideCancel) {
            builder.setNegativeButton(cancelBtnText == null ? "取消" : cancelBtnText, (d, which) -> {
                if (cancelListener != null) cancelListener.onCancel();
            });
        }
        dialog = builder.create();
        dialog.setCancelable(dismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
    }

    public void show() {
        dialog.show();
    }
}
