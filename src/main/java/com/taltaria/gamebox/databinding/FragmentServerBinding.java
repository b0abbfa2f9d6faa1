package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_server.
 * The layout has no variables; ServerFragment finds its views by id.
 */
public abstract class FragmentServerBinding extends ViewDataBinding {
    protected FragmentServerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
