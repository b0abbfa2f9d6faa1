package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_head_time, the time heading of a group of new games.
 */
public abstract class ItemHeadTimeBinding extends ViewDataBinding {
    @Bindable
    protected String mTime;

    protected ItemHeadTimeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTime(@Nullable String Time);
}
