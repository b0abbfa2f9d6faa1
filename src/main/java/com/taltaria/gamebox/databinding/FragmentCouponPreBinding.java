/*
 * Exposes the views of the fragment_coupon_pre layout as typed final fields, together with three
 * bindable variables: a selected position, a click listener and the coupon result. Subclasses
 * supply the setters, while the getters here just return the protected fields. Static inflate and
 * bind factories create a binding for R.layout.fragment_coupon_pre, or attach one to an existing
 * view, through ViewDataBinding.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.CouponPreResult;

public abstract class FragmentCouponPreBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout abl;

  @NonNull
  public final Toolbar bar;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final ImageView ivTitle1;

  @NonNull
  public final ImageView ivTitle2;

  @NonNull
  public final ImageView ivTitle3;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rv1;

  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final TextView tvGetGift;

  @NonNull
  public final TextView tvHall;

  /**
   * Nullable boxed value; the implementation treats null like 0 when it compares against 1 and 2.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * One listener is shared by several views. The implementation wraps it in a reused instance and
   * swaps only the wrapped value.
   */
  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Source for the lists and texts; the implementation also observes its card member for field
   * changes.
   */
  @Bindable
  protected CouponPreResult mData;

  /**
   * Views are stored in the order received. Three ImageViews and two RecyclerViews share a type,
   * so argument order alone decides which field holds which view.
   */
  protected FragmentCouponPreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout abl, Toolbar bar, TextView btn1, TextView btn2, ImageView ivTitle1,
      ImageView ivTitle2, ImageView ivTitle3, ImageView ivVip, LinearLayout ll, NestedScrollView nsv,
      RecyclerView rv1, RecyclerView rv2, TextView tvGetGift, TextView tvHall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abl = abl;
    this.bar = bar;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.ivTitle1 = ivTitle1;
    this.ivTitle2 = ivTitle2;
    this.ivTitle3 = ivTitle3;
    this.ivVip = ivVip;
    this.ll = ll;
    this.nsv = nsv;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.tvGetGift = tvGetGift;
    this.tvHall = tvHall;
  }

  /**
   * Implementations mark the position as changed and schedule a rebind.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setData(@Nullable CouponPreResult data);

  @Nullable
  public CouponPreResult getData() {
    return mData;
  }

  @NonNull
  public static FragmentCouponPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component and the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCouponPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root is used only for
    // layout parameters.
    return (FragmentCouponPreBinding)ViewDataBinding.<FragmentCouponPreBinding>inflateInternal(inflater, R.layout.fragment_coupon_pre, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouponPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCouponPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached.
    return (FragmentCouponPreBinding)ViewDataBinding.<FragmentCouponPreBinding>inflateInternal(inflater, R.layout.fragment_coupon_pre, null, false, component);
  }

  public static FragmentCouponPreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouponPreBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating it again.
    return (FragmentCouponPreBinding)bind(component, view, R.layout.fragment_coupon_pre);
  }
}
