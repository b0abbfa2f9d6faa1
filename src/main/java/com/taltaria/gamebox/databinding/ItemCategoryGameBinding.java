/*
 * Abstract binding for item_category_game that exposes seven child views as public final fields
 * and declares no bindable variables, so it serves only as a typed view holder. The protected
 * constructor stores the views its subclass passes in. The static inflate and bind factories all
 * resolve to inflateInternal or bind with this layout id, and the shorter overloads supply
 * DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.R;

public abstract class ItemCategoryGameBinding extends ViewDataBinding {
  /**
   * Like the other view fields, this is assigned once in the constructor and marked non-null, so
   * the subclass must pass a view that exists in the layout.
   */
  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final LinearLayout llBenefit;

  @NonNull
  public final LinearLayout llGame;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvType;

  /**
   * Views arrive in the order of this parameter list. The subclass must cast its bindings array
   * slots into this order, or views would be assigned to the wrong fields.
   */
  protected ItemCategoryGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGame, LinearLayout llBenefit, LinearLayout llGame, TextView tvName,
      TextView tvNumber, TextView tvSize, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGame = ivGame;
    this.llBenefit = llBenefit;
    this.llGame = llGame;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSize = tvSize;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemCategoryGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component; callers needing a specific one use the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // view itself.
    return ViewDataBinding.<ItemCategoryGameBinding>inflateInternal(inflater, R.layout.item_category_game, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemCategoryGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the view has no layout parameters from a container.
    return ViewDataBinding.<ItemCategoryGameBinding>inflateInternal(inflater, R.layout.item_category_game, null, false, bindingComponent);
  }

  @NonNull
  public static ItemCategoryGameBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated from item_category_game.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryGameBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemCategoryGameBinding)bind(bindingComponent, view, R.layout.item_category_game);
  }
}
