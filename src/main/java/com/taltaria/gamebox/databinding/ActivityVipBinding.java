package com.taltaria.gamebox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaria.gamebox.view.Navigation;

/**
 * Binding for R.layout.activity_vip: the title bar, the card status and the price list.
 * The layout has no variables.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
    @NonNull
    public final Navigation navigation;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TextView tvStatus;

    protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount, Navigation navigation, RecyclerView rv, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigation = navigation;
        this.rv = rv;
        this.tvStatus = tvStatus;
    }
}
