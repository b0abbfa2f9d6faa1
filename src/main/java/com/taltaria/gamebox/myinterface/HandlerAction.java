/*
 * Gives implementers main-thread scheduling through one Handler shared by all of them. Every post
 * is tagged with the implementing object as its token, so removeCallbacks cancels only that
 * object's pending runnables.
 */
package com.taltaria.gamebox.myinterface;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public interface HandlerAction {

    /**
     * Handler 对象
     */
    Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 获取 Handler 对象
     */
    default Handler getHandler() {
        return HANDLER;
    }

    /**
     * 立即执行
     */
    default boolean post(Runnable r) {
        return postDelayed(r, 0);
    }

    /**
     * 延迟一段时间执行
     */
    default boolean postDelayed(Runnable r, long delayMillis) {
        // Negative delays are clamped, so postDelayed(r, -50) runs as soon as possible instead of
        // aiming at a time in the past.
        if (delayMillis < 0) {
            delayMillis = 0;
        }

        // Uses uptime rather than wall-clock time, matching what Handler.postAtTime expects.
        return postAtTime(r, SystemClock.uptimeMillis() + delayMillis);
    }

    /**
     * 在指定的时间执行
     */
    default boolean postAtTime(Runnable r, long uptimeMillis) {
        // 以当前对象为 token 发送消息回调
        return HANDLER.postAtTime(r, this, uptimeMillis);
    }

    /**
     * 移除消息
     */
    default void removeCallbacks() {
        // 移除以当前对象为 token 的消息回调
        HANDLER.removeCallbacksAndMessages(this);
    }
}
