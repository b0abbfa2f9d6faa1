package com.taltaria.gamebox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaria.gamebox.domain.DealDetail;

/**
 * Binding for R.layout.activity_my_deal_detail. data is the loaded deal, shown in the text
 * views; more shows the section of other deals of the same game.
 */
public abstract class ActivityMyDealDetailBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvMore;
    @NonNull
    public final TextView tvMore;
    @Bindable
    protected DealDetail.CBean mData;
    @Bindable
    protected Boolean mMore;

    protected ActivityMyDealDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvMore, TextView tvMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvMore = rvMore;
        this.tvMore = tvMore;
    }

    public abstract void setData(@Nullable DealDetail.CBean Data);

    @Nullable
    public DealDetail.CBean getData() {
        return mData;
    }

    public abstract void setMore(@Nullable Boolean More);
}
