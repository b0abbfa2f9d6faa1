/*
 * Gives typed access to the item_game layout: name, intro and discount text views, the game image,
 * a benefit container, a download text view, and the MainDataResult.HomegamelistsBean shown in
 * them. The static inflate methods inflate item_game, and bind wraps a view already inflated from
 * it; each delegates to ViewDataBinding with that layout resource. The overloads without a
 * component argument supply DataBindingUtil's default one. The subclass implements setData and
 * decides which views the entry fills.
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

public abstract class ItemGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView gameIntro;

  @NonNull
  public final TextView gameItemDiscount;

  @NonNull
  public final ImageView gameItemSdv;

  /**
   * The implementation passes this container to DataBindingHelper.setBenefit together with the
   * entry's fuli list.
   */
  @NonNull
  public final LinearLayout llBenefit;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvGameName;

  /**
   * Null until setData is first called.
   */
  @Bindable
  protected MainDataResult.HomegamelistsBean mData;

  protected ItemGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gameIntro, TextView gameItemDiscount, ImageView gameItemSdv, LinearLayout llBenefit,
      TextView tvDownload, TextView tvGameName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameIntro = gameIntro;
    this.gameItemDiscount = gameItemDiscount;
    this.gameItemSdv = gameItemSdv;
    this.llBenefit = llBenefit;
    this.tvDownload = tvDownload;
    this.tvGameName = tvGameName;
  }

  /**
   * Implementations store the entry and schedule a rebind instead of updating the views at once.
   */
  public abstract void setData(@Nullable MainDataResult.HomegamelistsBean data);

  @Nullable
  public MainDataResult.HomegamelistsBean getData() {
    return mData;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the DataBindingComponent class instead of Object for the argument.
   */
  @Deprecated
  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<ItemGameBinding>inflateInternal(inflater, R.layout.item_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the DataBindingComponent class instead of Object for the argument.
   */
  @Deprecated
  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemGameBinding>inflateInternal(inflater, R.layout.item_game, null, false, component);
  }

  @NonNull
  public static ItemGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the DataBindingComponent class instead of Object for the argument.
   */
  @Deprecated
  @NonNull
  public static ItemGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_game, since the binding is picked by that layout
    // id.
    return (ItemGameBinding)bind(component, view, R.layout.item_game);
  }
}
