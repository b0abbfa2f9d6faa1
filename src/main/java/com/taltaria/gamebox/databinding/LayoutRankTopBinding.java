/*
 * Declares the binding type for layout_rank_top. It exposes twelve views: three ImageViews, three
 * LinearLayouts and six TextViews, each assigned once in the constructor. It also holds two
 * bindable variables, a list of AllGameResult.ListsBean entries and a boxed IsH5 flag, which a
 * subclass writes through setGameList and setIsH5 and the getters return as stored. Each of the
 * four inflate overloads ends in ViewDataBinding.inflateInternal with this layout id, and both
 * bind overloads end in ViewDataBinding.bind. Overloads without a component use DataBindingUtil's
 * default component.
 */
package com.taltaria.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutRankTopBinding extends ViewDataBinding {

    /**
     * The view fields are public and final, so callers may change the views' state but never
     * replace the references.
     */
    @NonNull
    public final android.widget.ImageView ivGame1;
    @NonNull
    public final android.widget.ImageView ivGame2;
    @NonNull
    public final android.widget.ImageView ivGame3;
    @NonNull
    public final android.widget.LinearLayout llGame1;
    @NonNull
    public final android.widget.LinearLayout llGame2;
    @NonNull
    public final android.widget.LinearLayout llGame3;
    @NonNull
    public final android.widget.TextView tvGame1;
    @NonNull
    public final android.widget.TextView tvGame2;
    @NonNull
    public final android.widget.TextView tvGame3;
    @NonNull
    public final android.widget.TextView tvType1;
    @NonNull
    public final android.widget.TextView tvType2;
    @NonNull
    public final android.widget.TextView tvType3;
    /**
     * The getter returns this exact list reference, and it is null until setGameList is called.
     */
    @Bindable
    protected java.util.List<com.taltaria.gamebox.domain.AllGameResult.ListsBean> mGameList;
    /**
     * Because the flag is a boxed Boolean, the getter can return null, which is distinct from
     * false.
     */
    @Bindable
    protected java.lang.Boolean mIsH5;

    /**
     * The subclass must pass the views in this parameter order, since each argument is assigned to
     * the field with the same name.
     */
    protected LayoutRankTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivGame1
        , android.widget.ImageView ivGame2
        , android.widget.ImageView ivGame3
        , android.widget.LinearLayout llGame1
        , android.widget.LinearLayout llGame2
        , android.widget.LinearLayout llGame3
        , android.widget.TextView tvGame1
        , android.widget.TextView tvGame2
        , android.widget.TextView tvGame3
        , android.widget.TextView tvType1
        , android.widget.TextView tvType2
        , android.widget.TextView tvType3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGame1 = ivGame1;
        this.ivGame2 = ivGame2;
        this.ivGame3 = ivGame3;
        this.llGame1 = llGame1;
        this.llGame2 = llGame2;
        this.llGame3 = llGame3;
        this.tvGame1 = tvGame1;
        this.tvGame2 = tvGame2;
        this.tvGame3 = tvGame3;
        this.tvType1 = tvType1;
        this.tvType2 = tvType2;
        this.tvType3 = tvType3;
    }

    /**
     * The subclass is expected to store the list in mGameList and schedule a rebind.
     */
    public abstract void setGameList(@Nullable java.util.List<com.taltaria.gamebox.domain.AllGameResult.ListsBean> GameList);

    @Nullable
    public java.util.List<com.taltaria.gamebox.domain.AllGameResult.ListsBean> getGameList() {
        return mGameList;
    }

    /**
     * The subclass stores the flag in mIsH5. A null value is accepted.
     */
    public abstract void setIsH5(@Nullable java.lang.Boolean IsH5);

    @Nullable
    public java.lang.Boolean getIsH5() {
        return mIsH5;
    }

    @NonNull
    public static LayoutRankTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This is the same as the four-argument form with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutRankTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The root supplies layout params, and when attachToRoot is true it also becomes the
        // parent of the inflated view.
        return ViewDataBinding.<LayoutRankTopBinding>inflateInternal(inflater, com.taltaria.gamebox.R.layout.layout_rank_top, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutRankTopBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutRankTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // The layout is inflated with no parent, so no parent layout params apply.
        return ViewDataBinding.<LayoutRankTopBinding>inflateInternal(inflater, com.taltaria.gamebox.R.layout.layout_rank_top, null, false, component);
    }

    @NonNull
    public static LayoutRankTopBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutRankTopBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated layout_rank_top for the binding to be found or
        // created.
        return ViewDataBinding.<LayoutRankTopBinding>bind(component, view, com.taltaria.gamebox.R.layout.layout_rank_top);
    }
}
