/*
 * Declares the first collection card binding: one public banner image view and the bindable
 * record. The static inflate and bind factories create or attach an instance for
 * layout_collection. The shorter forms supply the default binding component and delegate to the
 * deprecated forms.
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

public abstract class LayoutCollectionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBanner;

    /**
     * Last record passed to setData and returned by getData; it is null until one is set.
     */
    @Bindable
    protected MainDataResult.Collection1Bean mData;

    /**
     * Assigns the image view as given once the base constructor has run.
     */
    protected LayoutCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBanner) {
        super(_bindingComponent, _root, _localFieldCount);
            this.ivBanner = ivBanner;
    }

    /**
     * Abstract here; a subclass must supply how the record reaches the view.
     */
    public abstract void setData(@Nullable MainDataResult.Collection1Bean data);

    @Nullable
    public MainDataResult.Collection1Bean getData() {
        return mData;
    }

    @NonNull
    public static LayoutCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches to root only when attachToRoot is true, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCollectionBinding>inflateInternal(inflater, R.layout.layout_collection, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, so the caller must add the returned root to a parent.
        return ViewDataBinding.<LayoutCollectionBinding>inflateInternal(inflater, R.layout.layout_collection, null, false, component);
    }

    public static LayoutCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCollectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from layout_collection and casts it.
        return (LayoutCollectionBinding)bind(component, view, R.layout.layout_collection);
    }
}
