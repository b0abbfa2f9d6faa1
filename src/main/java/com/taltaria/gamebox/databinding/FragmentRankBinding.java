/*
 * Declares the rank screen's views and the isHot variable, whose setter the generated
 * implementation supplies.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.view.Navigation;

/**
 * Binding for R.layout.fragment_rank. isHot chooses between the hot and the new list and is
 * shown on tvSwitch.
 */
public abstract class FragmentRankBinding extends ViewDataBinding {
    /**
     * The fields are final and set once in the constructor, so they stay the same views for the
     * life of the binding.
     */
    @NonNull
    public final Navigation navigation;
    @NonNull
    public final SwipeRefreshLayout refresh;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final TextView tvSwitch;
    /**
     * This is a Boolean rather than a boolean, so it is null until setIsHot is called and getIsHot
     * returns null too; code that unboxes it needs a null check first.
     */
    @Bindable
    protected Boolean mIsHot;

    /**
     * Receives the views the implementation's mapBindings call found, one per field, and only
     * stores them.
     */
    protected FragmentRankBinding(Object _bindingComponent, View _root, int _localFieldCount, Navigation navigation, SwipeRefreshLayout refresh, RecyclerView rv, TabLayout tab, TextView tvSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigation = navigation;
        this.refresh = refresh;
        this.rv = rv;
        this.tab = tab;
        this.tvSwitch = tvSwitch;
    }

    public abstract void setIsHot(@Nullable Boolean IsHot);

    @Nullable
    public Boolean getIsHot() {
        return mIsHot;
    }
}
