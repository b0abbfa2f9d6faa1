/*
 * Holds the five id'd views of activity_safe as public final fields: the user picture and the
 * username, nickname, phone and identify texts. The constructor stores them once, taking them from
 * the views its subclass maps. The layout binds no data, so the views must be set from outside.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_safe. SafeActivity fills these views itself; the layout declares
 * no variables.
 */
public abstract class ActivitySafeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivUser;
    @NonNull
    public final TextView tvIdentify;
    @NonNull
    public final TextView tvNickname;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvUsername;

    /**
     * Each view is stored as given; ActivitySafeBindingImpl supplies them from slots 1 to 5 of its
     * mapped array.
     */
    protected ActivitySafeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivUser, TextView tvIdentify, TextView tvNickname, TextView tvPhone, TextView tvUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivUser = ivUser;
        this.tvIdentify = tvIdentify;
        this.tvNickname = tvNickname;
        this.tvPhone = tvPhone;
        this.tvUsername = tvUsername;
    }
}
