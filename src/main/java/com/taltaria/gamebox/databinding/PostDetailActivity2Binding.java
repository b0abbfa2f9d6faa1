package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.post_detail_activity2.
 * The layout has no variables and no views with an id.
 */
public abstract class PostDetailActivity2Binding extends ViewDataBinding {
    protected PostDetailActivity2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
