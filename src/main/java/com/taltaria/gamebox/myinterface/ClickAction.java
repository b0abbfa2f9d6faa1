/*
 * Lets an implementer register itself as the click listener for several view ids in one call;
 * onClick does nothing unless overridden.
 */
package com.taltaria.gamebox.myinterface;

import android.view.View;

import androidx.annotation.IdRes;

public interface ClickAction extends View.OnClickListener {

    <V extends View> V findViewById(int id);
    /**
     * 给View设置点击事件
     */
    default void setOnClickListener(@IdRes int... ids) {
        for (int id : ids) {
            // findViewById must find every id, or this throws NullPointerException.
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * 点击事件回调
     */
    @Override
    default void onClick(View view) {

    }
}
