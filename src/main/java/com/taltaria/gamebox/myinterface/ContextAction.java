/*
 * Provides Context shortcuts for resources, strings, drawables, colors, activity launches and
 * system services. They are default methods that all route through the single abstract getContext,
 * so an implementer supplies only that one method.
 */
package com.taltaria.gamebox.myinterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

/**
 * Forward Context method.
 */
public interface ContextAction {

    /**
     * 获取上下文
     */
    Context getContext();

    /**
     * 获取资源对象
     */
    default Resources getResources() {
        return getContext().getResources();
    }

    /**
     * 获取string
     */
    default String getString(@StringRes int id) {
        return getContext().getString(id);
    }

    /**
     * Formats through Resources, substituting formatArgs into the string's placeholders.
     */
    default String getString(@StringRes int id, Object... formatArgs) {
        return getResources().getString(id, formatArgs);
    }
    /**
     * 获取Drawable
     */
    @Nullable
    default Drawable getDrawable (@DrawableRes int id) {
        // ContextCompat picks the lookup suited to the running API level; the result may be null,
        // as annotated.
        return ContextCompat.getDrawable(getContext(), id);
    }

    /**
     * 获取color
     */
    @ColorInt
    default int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * 跳转Activity
     */
    default void startActivity(Class<? extends Activity> clazz) {
        // Builds an explicit intent for clazz and delegates to startActivity(Intent), so the
        // new-task rule below applies here too.
        startActivity(new Intent(getContext(), clazz));
    }

    /**
     * 跳转Activity
     */
    default void startActivity(Intent intent) {
        // A non-Activity context such as the application has no task to launch into, and the
        // platform rejects the launch without FLAG_ACTIVITY_NEW_TASK. Note that the flag is added
        // to the caller's own intent object.
        if (!(getContext() instanceof Activity)) {
            //此句代码的作用是在非Activity中启动一个新的Activity
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
    }
    /**
     * 获取系统服务
     */
    default <S> S getSystemService(Class<S> serviceClass) {
        // Resolves the service by its class through ContextCompat.
        return ContextCompat.getSystemService(getContext(), serviceClass);
    }
}
