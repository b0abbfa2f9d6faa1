/*
 * Declares the typed view holder for the game detail screen. Each public final field points at one
 * view of R.layout.activity_game_detail, and two bindable variables, an H5 flag and a
 * GameDetail.CBean, carry the data shown. Callers get an instance through the static inflate or
 * bind methods, which pass the layout id to ViewDataBinding and cast the result to this type. The
 * concrete subclass resolves the views and implements the setters. After inflating, a caller hands
 * the game to setGame, and the subclass writes its values into the views on the next rebind.
 */
package com.taltaria.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.GameDetail;

/**
 * Abstract so that a subclass that knows how each variable maps onto the views can implement the
 * setters. The view fields are fixed at construction and never reassigned.
 */
public abstract class ActivityGameDetailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout activityGameDetails;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Toolbar bar;
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final RelativeLayout bg;
    @NonNull
    public final CollapsingToolbarLayout collapsingtoolbar;
    @NonNull
    public final TextView gameScore;
    @NonNull
    public final LinearLayout headLayout;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView ivComment;
    @NonNull
    public final ImageView ivGame;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivPicheader;
    @NonNull
    public final TextView ivShare;
    @NonNull
    public final RelativeLayout layoutDownload;
    @NonNull
    public final LinearLayout llBenefit;
    @NonNull
    public final LinearLayout llCashCoupon;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final LinearLayout llCoupon;
    @NonNull
    public final LinearLayout llDownload;
    @NonNull
    public final LinearLayout llGiftBag;
    @NonNull
    public final LinearLayout llRebate;
    @NonNull
    public final LinearLayout llScore;
    @NonNull
    public final ProgressBar progressDownload;
    @NonNull
    public final AppCompatRatingBar ratingbar;
    @NonNull
    public final RelativeLayout rlGoPlay;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final TextView tvCashCoupon;
    @NonNull
    public final TextView tvCloud;
    @NonNull
    public final TextView tvDownload;
    @NonNull
    public final TextView tvGameIntro;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvGiftBag;
    @NonNull
    public final TextView tvHot;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvRebate;
    @NonNull
    public final TextView tvServiceState;
    @NonNull
    public final TextView tvServiceTime;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ViewPager vp;
    /**
     * Holds the last value passed to setIsH5 and is null until then; getIsH5 returns it unchanged.
     */
    @Bindable
    protected Boolean mIsH5;
    /**
     * Holds the game whose fields fill the views and is null until setGame runs. The subclass's
     * binding pass uses zeros and nulls in place of its values while it is null.
     */
    @Bindable
    protected GameDetail.CBean mGame;

    /**
     * Receives the binding component, the root view, the count of observed fields and every view
     * already resolved by the subclass. Many arguments share a type, so their order must match the
     * field order: swapping two TextViews still compiles but binds the wrong view.
     */
    protected ActivityGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout activityGameDetails, AppBarLayout appBar, Toolbar bar, Barrier barrier
        , RelativeLayout bg, CollapsingToolbarLayout collapsingtoolbar, TextView gameScore
        , LinearLayout headLayout, ImageView ivBack, TextView ivComment, ImageView ivGame
        , ImageView ivMore, ImageView ivPicheader, TextView ivShare, RelativeLayout layoutDownload
        , LinearLayout llBenefit, LinearLayout llCashCoupon, LinearLayout llContent
        , LinearLayout llCoupon, LinearLayout llDownload, LinearLayout llGiftBag
        , LinearLayout llRebate, LinearLayout llScore, ProgressBar progressDownload
        , AppCompatRatingBar ratingbar, RelativeLayout rlGoPlay, TabLayout tab, TextView tvCashCoupon
        , TextView tvCloud, TextView tvDownload, TextView tvGameIntro, TextView tvGameName
        , TextView tvGiftBag, TextView tvHot, TextView tvMore, TextView tvRebate
        , TextView tvServiceState, TextView tvServiceTime, TextView tvTitle, ViewPager vp) {
        // ViewDataBinding must be set up with the component and root before the view fields are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityGameDetails = activityGameDetails;
        this.appBar = appBar;
        this.bar = bar;
        this.barrier = barrier;
        this.bg = bg;
        this.collapsingtoolbar = collapsingtoolbar;
        this.gameScore = gameScore;
        this.headLayout = headLayout;
        this.ivBack = ivBack;
        this.ivComment = ivComment;
        this.ivGame = ivGame;
        this.ivMore = ivMore;
        this.ivPicheader = ivPicheader;
        this.ivShare = ivShare;
        this.layoutDownload = layoutDownload;
        this.llBenefit = llBenefit;
        this.llCashCoupon = llCashCoupon;
        this.llContent = llContent;
        this.llCoupon = llCoupon;
        this.llDownload = llDownload;
        this.llGiftBag = llGiftBag;
        this.llRebate = llRebate;
        this.llScore = llScore;
        this.progressDownload = progressDownload;
        this.ratingbar = ratingbar;
        this.rlGoPlay = rlGoPlay;
        this.tab = tab;
        this.tvCashCoupon = tvCashCoupon;
        this.tvCloud = tvCloud;
        this.tvDownload = tvDownload;
        this.tvGameIntro = tvGameIntro;
        this.tvGameName = tvGameName;
        this.tvGiftBag = tvGiftBag;
        this.tvHot = tvHot;
        this.tvMore = tvMore;
        this.tvRebate = tvRebate;
        this.tvServiceState = tvServiceState;
        this.tvServiceTime = tvServiceTime;
        this.tvTitle = tvTitle;
        this.vp = vp;
    }

    /**
     * The subclass implements this; the getter below only reads the stored field.
     */
    public abstract void setIsH5(@Nullable Boolean isH5);

    @Nullable
    public Boolean getIsH5() {
        return mIsH5;
    }

    /**
     * The subclass implements this by storing the game and scheduling the views to be refreshed.
     */
    public abstract void setGame(@Nullable GameDetail.CBean game);

    @Nullable
    public GameDetail.CBean getGame() {
        return mGame;
    }

    /**
     * Uses the app-wide default binding component. When attachToRoot is true the layout is added
     * to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This deprecated overload lets a caller pass its own binding component. The cast relies on
     * R.layout.activity_game_detail being mapped to this binding class.
     */
    @Deprecated
    @NonNull
    public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityGameDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must add the returned root view to a hierarchy
     * itself.
     */
    @NonNull
    public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null root and false create the view detached from any parent.
     */
    @Deprecated
    @NonNull
    public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityGameDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_game_detail, null, false, component);
    }

    /**
     * Wraps a view tree that was already inflated from this layout, using the default component.
     */
    @NonNull
    public static ActivityGameDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from R.layout.activity_game_detail for the field casts to hold.
     */
    @Deprecated
    @NonNull
    public static ActivityGameDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityGameDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_game_detail);
    }
}
