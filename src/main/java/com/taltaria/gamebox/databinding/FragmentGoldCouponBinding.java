/*
 * Holds the views of the gold coupon screen that callers use directly, plus the price variable,
 * whose setter the generated implementation supplies.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for R.layout.fragment_gold_coupon. price is the gold of the chosen coupon and is
 * shown on the submit button.
 */
public abstract class FragmentGoldCouponBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvSubmit;
    /**
     * Stays 0 until setPrice is called; getPrice returns the last value stored.
     */
    @Bindable
    protected int mPrice;

    /**
     * Takes the views already found by the implementation's mapBindings call.
     */
    protected FragmentGoldCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, TextView tvSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.tvSubmit = tvSubmit;
    }

    public abstract void setPrice(@Nullable int Price);

    public int getPrice() {
        return mPrice;
    }
}
