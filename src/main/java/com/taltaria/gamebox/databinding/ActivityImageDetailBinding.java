package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_image_detail.
 * The layout has no variables and no views with an id.
 */
public abstract class ActivityImageDetailBinding extends ViewDataBinding {
    protected ActivityImageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
