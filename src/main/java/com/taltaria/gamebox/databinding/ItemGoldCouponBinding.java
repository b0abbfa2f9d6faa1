/*
 * Declares the single coupon variable, data, of the gold coupon row and leaves its setter to the
 * concrete binding.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.domain.CouponBean;

/**
 * Binding for R.layout.item_gold_coupon, one coupon that gold buys.
 */
public abstract class ItemGoldCouponBinding extends ViewDataBinding {
    @Bindable
    protected CouponBean mData;

    protected ItemGoldCouponBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable CouponBean Data);
}
