package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaria.gamebox.domain.MainDataResult;
import com.taltaria.gamebox.view.ScrollBar;

/**
 * Binding for R.layout.fragment_game, the home page. GameFragment finds most views by id; the
 * binding holds the two collection blocks, which show data's collections, and the views it uses
 * directly. onclick gets the click of the cloud games "more" text.
 */
public abstract class FragmentGameBinding extends ViewDataBinding {
    @NonNull
    public final LayoutHomeCollectionBinding homeCollection;
    @NonNull
    public final LayoutHomeCollection2Binding homeCollection2;
    @NonNull
    public final RecyclerView rvCloud;
    @NonNull
    public final ScrollBar sbRecommend;
    @Bindable
    protected MainDataResult mData;
    @Bindable
    protected View.OnClickListener mOnclick;

    protected FragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutHomeCollectionBinding homeCollection, LayoutHomeCollection2Binding homeCollection2, RecyclerView rvCloud, ScrollBar sbRecommend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeCollection = homeCollection;
        this.homeCollection2 = homeCollection2;
        this.rvCloud = rvCloud;
        this.sbRecommend = sbRecommend;
    }

    public abstract void setData(@Nullable MainDataResult Data);

    public abstract void setOnclick(@Nullable View.OnClickListener Onclick);
}
