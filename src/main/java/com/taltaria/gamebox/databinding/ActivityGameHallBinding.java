/*
 * Declares the typed view holder for the game hall layout. It exposes the FrameLayout body and the
 * custom Navigation view as fields and has no data variables. The static inflate and bind methods
 * pass R.layout.activity_game_hall to ViewDataBinding and cast the result. The concrete subclass
 * resolves the two views and hands them to the protected constructor.
 */
package com.taltaria.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.view.Navigation;

public abstract class ActivityGameHallBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout body;
    @NonNull
    public final Navigation navigation;

    /**
     * Takes the two views already resolved by the subclass. With no bindable variables, these view
     * fields are the whole state of the binding.
     */
    protected ActivityGameHallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout body, Navigation navigation) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.navigation = navigation;
    }

    /**
     * Uses the default component; attachToRoot decides whether the inflated layout is added to
     * root or only takes its layout parameters.
     */
    @NonNull
    public static ActivityGameHallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGameHallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityGameHallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_hall, root, attachToRoot, component);
    }

    /**
     * Creates the layout detached from any parent, so the caller must attach the root view.
     */
    @NonNull
    public static ActivityGameHallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGameHallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityGameHallBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_hall, null, false, component);
    }

    /**
     * Wraps an existing view tree inflated from R.layout.activity_game_hall.
     */
    @NonNull
    public static ActivityGameHallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGameHallBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGameHallBinding)ViewDataBinding.bind(component, view, R.layout.activity_game_hall);
    }
}
