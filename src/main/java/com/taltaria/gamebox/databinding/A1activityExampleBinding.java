package com.taltaria.gamebox.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.view.Navigation;

/**
 * Binding for R.layout.a1activity_example: the Navigation title bar and the body container
 * a fragment is put into. It declares no layout variables.
 */
public abstract class A1activityExampleBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout body;
    @NonNull
    public final Navigation navigation;

    protected A1activityExampleBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout body, Navigation navigation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.navigation = navigation;
    }
}
