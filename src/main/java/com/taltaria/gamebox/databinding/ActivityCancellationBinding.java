/*
 * Holds the one id-bearing view of the cancellation layout, a TextView handed in by the generated
 * implementation's constructor.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_cancellation. CancellationActivity wires btnService itself; the
 * layout declares no variables.
 */
public abstract class ActivityCancellationBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnService;

    /**
     * localFieldCount is passed on unchanged to ViewDataBinding; the implementation gives 0.
     */
    protected ActivityCancellationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnService) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnService = btnService;
    }
}
