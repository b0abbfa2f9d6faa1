/*
 * Declares the account variable, data, for one row of the account list and leaves its setter
 * abstract.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.domain.Account;

/**
 * Binding for R.layout.item_pop_account, one saved account of the account chooser.
 */
public abstract class ItemPopAccountBinding extends ViewDataBinding {
    /**
     * Holds the Account shown in the row, and is null until set.
     */
    @Bindable
    protected Account mData;

    protected ItemPopAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setData(@Nullable Account Data);
}
