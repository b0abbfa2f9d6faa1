/*
 * Declares the second collection card binding: one public banner image view and the bindable
 * collection record. The static inflate and bind factories create or attach an instance for
 * layout_collection2. The shorter forms supply the default binding component to the deprecated
 * ones.
 */
package com.taltaria.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.MainDataResult;

public abstract class LayoutCollection2Binding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBanner;

    /**
     * Last record passed to setData and returned by getData; it is null until one is set.
     */
    @Bindable
    protected MainDataResult.Collection2Bean mData;

    /**
     * The image view is assigned as given after the base constructor runs.
     */
    protected LayoutCollection2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBanner) {
        super(_bindingComponent, _root, _localFieldCount);
            this.ivBanner = ivBanner;
    }

    /**
     * LayoutCollection2BindingImpl stores the record, sets a dirty bit and schedules a rebind.
     */
    public abstract void setData(@Nullable MainDataResult.Collection2Bean data);

    @Nullable
    public MainDataResult.Collection2Bean getData() {
        return mData;
    }

    @NonNull
    public static LayoutCollection2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCollection2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCollection2Binding>inflateInternal(inflater, R.layout.layout_collection2, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCollection2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCollection2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, so the caller must add the returned root to a parent.
        return ViewDataBinding.<LayoutCollection2Binding>inflateInternal(inflater, R.layout.layout_collection2, null, false, component);
    }

    public static LayoutCollection2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCollection2Binding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from layout_collection2.
        return (LayoutCollection2Binding)bind(component, view, R.layout.layout_collection2);
    }
}
