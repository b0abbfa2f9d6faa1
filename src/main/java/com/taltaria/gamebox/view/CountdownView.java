/*
 * A text button that, on click, disables itself, counts down once per second by reposting itself,
 * and restores its saved label when the count ends or resetState is called.
 */
package com.taltaria.gamebox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 验证码倒计时按钮：点击后 60 秒内不可点并显示剩余秒数，结束或 resetState 后恢复原文字。
 */
public class CountdownView extends AppCompatTextView implements Runnable {
    private static final int TOTAL_SECOND = 60;
    private CharSequence mRecordText;
    private int mCurrentSecond;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        // The countdown starts before the click listener runs, so a resetState from the listener
        // wins.
        if (mRecordText == null) mRecordText = getText();
        setEnabled(false);
        mCurrentSecond = TOTAL_SECOND;
        removeCallbacks(this);
        run();
        return super.performClick();
    }

    @Override
    public void run() {
        if (mCurrentSecond == 0) {
            resetState();
        } else {
            // Post-decrement shows the value before lowering it: "60秒" first, then down to "1秒",
            // and the next tick finds 0 and resets about 60 seconds after the click.
            setText(mCurrentSecond-- + "秒");
            postDelayed(this, 1000);
        }
    }

    public void resetState() {
        removeCallbacks(this);
        if (mRecordText != null) setText(mRecordText);
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending tick so the countdown stops posting once the view leaves the window.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
