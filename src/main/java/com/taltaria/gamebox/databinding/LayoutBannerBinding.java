/*
 * Declares the banner binding for one slide record: six view references plus the bindable record.
 * The static inflate and bind factories build or attach an instance for the layout_banner layout.
 * The shorter forms supply the default binding component and delegate to the deprecated forms that
 * accept one.
 */
package com.taltaria.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.MainDataResult;

public abstract class LayoutBannerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivBanner;
    @NonNull
    public final ImageView ivGame;
    @NonNull
    public final LinearLayout llBenefit;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvType;

    /**
     * Last slide record passed to setData and returned by getData; it is null until one is set.
     */
    @Bindable
    protected MainDataResult.SlideBean mData;

    /**
     * Views are assigned as given, so the subclass casts them from the inflated layout first.
     */
    protected LayoutBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBanner, ImageView ivGame, LinearLayout llBenefit, TextView tvName, TextView tvScore, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
            this.ivBanner = ivBanner;
            this.ivGame = ivGame;
            this.llBenefit = llBenefit;
            this.tvName = tvName;
            this.tvScore = tvScore;
            this.tvType = tvType;
    }

    /**
     * LayoutBannerBindingImpl stores the record, marks it dirty and schedules a rebind rather than
     * writing the views at once.
     */
    public abstract void setData(@Nullable MainDataResult.SlideBean data);

    @Nullable
    public MainDataResult.SlideBean getData() {
        return mData;
    }

    @NonNull
    public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so callers need not supply one; the result is attached to
        // root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutBannerBinding>inflateInternal(inflater, R.layout.layout_banner, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and does not attach, so the caller must add the returned root view to a
        // container.
        return ViewDataBinding.<LayoutBannerBinding>inflateInternal(inflater, R.layout.layout_banner, null, false, component);
    }

    public static LayoutBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBannerBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from layout_banner and casts the result.
        return (LayoutBannerBinding)bind(component, view, R.layout.layout_banner);
    }
}
