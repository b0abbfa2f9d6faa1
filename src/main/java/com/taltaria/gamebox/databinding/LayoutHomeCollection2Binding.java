/*
 * Declares the binding type for layout_home_collection2. It exposes the included
 * LayoutCollection2Binding and the title TextView as fields, and holds the bindable
 * Collection2Bean that a subclass writes through setData. Each of the four inflate overloads ends
 * in ViewDataBinding.inflateInternal with this layout id, and both bind overloads end in
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil's default component.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutHomeCollection2Binding extends ViewDataBinding {

    /**
     * This is the binding of the included layout. A subclass drives its data and rebinds from its
     * own executeBindings.
     */
    @NonNull
    public final LayoutCollection2Binding collection;
    @NonNull
    public final android.widget.TextView tvTitle2;
    /**
     * This field is written by the subclass's setData and returned as is by getData, so it is null
     * until set.
     */
    @Bindable
    protected com.taltaria.gamebox.domain.MainDataResult.Collection2Bean mData;

    /**
     * _localFieldCount tells the base class how many observed fields the subclass tracks.
     */
    protected LayoutHomeCollection2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutCollection2Binding collection
        , android.widget.TextView tvTitle2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collection = collection;
        this.tvTitle2 = tvTitle2;
    }

    public abstract void setData(@Nullable com.taltaria.gamebox.domain.MainDataResult.Collection2Bean Data);

    @Nullable
    public com.taltaria.gamebox.domain.MainDataResult.Collection2Bean getData() {
        return mData;
    }

    @NonNull
    public static LayoutHomeCollection2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This is the same as the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeCollection2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root supplies layout params, and when attachToRoot is true it also becomes the
        // parent of the inflated view.
        return ViewDataBinding.<LayoutHomeCollection2Binding>inflateInternal(inflater, com.taltaria.gamebox.R.layout.layout_home_collection2, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutHomeCollection2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeCollection2Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent, so no parent layout params apply.
        return ViewDataBinding.<LayoutHomeCollection2Binding>inflateInternal(inflater, com.taltaria.gamebox.R.layout.layout_home_collection2, null, false, component);
    }

    @NonNull
    public static LayoutHomeCollection2Binding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeCollection2Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated layout_home_collection2 for the binding to be
        // found or created.
        return ViewDataBinding.<LayoutHomeCollection2Binding>bind(component, view, com.taltaria.gamebox.R.layout.layout_home_collection2);
    }
}
