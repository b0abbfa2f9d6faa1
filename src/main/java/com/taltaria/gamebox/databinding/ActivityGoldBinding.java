/*
 * Holds the gold screen's four id-bearing views, assigned once from the generated implementation's
 * constructor.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.view.Navigation;

/**
 * Binding for R.layout.activity_gold: the title bar, the gold balance and the two exchange pages.
 * The layout has no variables.
 */
public abstract class ActivityGoldBinding extends ViewDataBinding {
    @NonNull
    public final Navigation navigation;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final TextView tvGold;
    @NonNull
    public final ViewPager vp;

    /**
     * Parameters are in alphabetical field order; ActivityGoldBindingImpl supplies tab from slot 3
     * and tvGold from slot 2, so the order here differs from the layout's.
     */
    protected ActivityGoldBinding(Object _bindingComponent, View _root, int _localFieldCount, Navigation navigation, TabLayout tab, TextView tvGold, ViewPager vp) {
        // The local field count is passed through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.navigation = navigation;
        this.tab = tab;
        this.tvGold = tvGold;
        this.vp = vp;
    }
}
