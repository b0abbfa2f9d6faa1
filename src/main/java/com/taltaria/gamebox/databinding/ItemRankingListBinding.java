/*
 * Holds final references to the six views of a ranking row: a card, the game image, the benefit
 * container and three text views, with no layout variables to bind.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.item_ranking_list: one row of the ranking list. It declares no layout
 * variables; RankingListFragment fills the views itself.
 */
public abstract class ItemRankingListBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvItem;
    @NonNull
    public final ImageView ivGame;
    @NonNull
    public final LinearLayout llBenefit;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRank;
    @NonNull
    public final TextView tvType;

    /**
     * Views are taken in the same order as the fields. Three TextViews sit side by side, so only
     * position tells tvName, tvRank and tvType apart.
     */
    protected ItemRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cvItem, ImageView ivGame, LinearLayout llBenefit, TextView tvName, TextView tvRank, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvItem = cvItem;
        this.ivGame = ivGame;
        this.llBenefit = llBenefit;
        this.tvName = tvName;
        this.tvRank = tvRank;
        this.tvType = tvType;
    }
}
