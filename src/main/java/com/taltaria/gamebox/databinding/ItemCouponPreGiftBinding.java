/*
 * Gives typed access to the views of the item_coupon_pre_gift layout and to the
 * CouponPreResult.GamesBean they show: one image view and two text views. Callers get an instance
 * from a static inflate method, which inflates the layout, or from bind, which wraps a view
 * already inflated from it. Both pass the layout resource to ViewDataBinding. The overloads
 * without a component argument fill in DataBindingUtil's default component, and storing the entry
 * through setData is left to a subclass.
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

/**
 * View fields are final and set once in the constructor, so callers can keep them for the life of
 * the binding.
 */
public abstract class ItemCouponPreGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv1;

  @Bindable
  protected CouponPreResult.GamesBean mData;

  protected ItemCouponPreGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tv, TextView tv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tv = tv;
    this.tv1 = tv1;
  }

  public abstract void setData(@Nullable CouponPreResult.GamesBean data);

  @Nullable
  public CouponPreResult.GamesBean getData() {
    return mData;
  }

  @NonNull
  public static ItemCouponPreGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the DataBindingComponent class instead of Object for the argument.
   */
  @Deprecated
  @NonNull
  public static ItemCouponPreGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemCouponPreGiftBinding>inflateInternal(inflater, R.layout.item_coupon_pre_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponPreGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the DataBindingComponent class instead of Object for the argument.
   */
  @Deprecated
  @NonNull
  public static ItemCouponPreGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCouponPreGiftBinding>inflateInternal(inflater, R.layout.item_coupon_pre_gift, null, false, component);
  }

  @NonNull
  public static ItemCouponPreGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the DataBindingComponent class instead of Object for the argument.
   */
  @Deprecated
  @NonNull
  public static ItemCouponPreGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCouponPreGiftBinding)bind(component, view, R.layout.item_coupon_pre_gift);
  }
}
