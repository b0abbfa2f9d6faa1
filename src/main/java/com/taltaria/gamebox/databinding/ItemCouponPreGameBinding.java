/*
 * Abstract binding for item_coupon_pre_game that exposes an image view and two text views plus one
 * bindable coupon-game bean. setData is abstract so the subclass can register the bean for change
 * tracking and schedule a rebind; getData returns the stored field. The static factories all
 * resolve to inflateInternal or bind with this layout id, and the shorter overloads default the
 * component through DataBindingUtil.
 */
package com.taltaria.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.CouponPreResult;

public abstract class ItemCouponPreGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvTotal;

  /**
   * Set only through setData; the subclass's executeBindings reads it to fill iv, tv and tvTotal.
   */
  @Bindable
  protected CouponPreResult.GamesBean mData;

  /**
   * The three views are taken in this order; the subclass passes its bindings slots 1, 2 and 3 to
   * match.
   */
  protected ItemCouponPreGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tv, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tv = tv;
    this.tvTotal = tvTotal;
  }

  public abstract void setData(@Nullable CouponPreResult.GamesBean Data);

  @Nullable
  public CouponPreResult.GamesBean getData() {
    return mData;
  }

  @NonNull
  public static ItemCouponPreGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponPreGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ItemCouponPreGameBinding>inflateInternal(inflater, R.layout.item_coupon_pre_game, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCouponPreGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponPreGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent container.
    return ViewDataBinding.<ItemCouponPreGameBinding>inflateInternal(inflater, R.layout.item_coupon_pre_game, null, false, bindingComponent);
  }

  @NonNull
  public static ItemCouponPreGameBinding bind(@NonNull View view) {
    // Binds an existing view inflated from item_coupon_pre_game.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponPreGameBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemCouponPreGameBinding)bind(bindingComponent, view, R.layout.item_coupon_pre_game);
  }
}
