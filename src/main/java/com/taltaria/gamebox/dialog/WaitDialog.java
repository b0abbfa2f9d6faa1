/*
 * Loading dialog built in onCreate; outside taps don't close it, but back still cancels it unless
 * the caller turns cancelling off.
 */
package com.taltaria.gamebox.dialog;

import android.content.Context;
import android.os.Bundle;

import com.taltaria.gamebox.R;

/**
 * 加载中对话框
 */
public class WaitDialog extends BaseDialog {

    public WaitDialog(Context context) {
        super(context, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wait);
        setCanceledOnTouchOutside(false);
    }
}
