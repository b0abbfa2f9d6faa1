/*
 * Abstract binding for the item_base_databinding layout that holds two bindable variables, a game
 * list bean and a plain string, and offers static factories to inflate or bind the layout. The
 * setters are abstract so the concrete subclass can record which variable changed and schedule a
 * rebind; the getters just return the stored fields. Every factory ends in inflateInternal or bind
 * with the same layout id. The overloads without a component pass DataBindingUtil's default one.
 */
package com.taltaria.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.AllGameResult;

public abstract class ItemBaseDatabindingBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setData and read back in its executeBindings.
   */
  @Bindable
  protected AllGameResult.ListsBean mData;

  @Bindable
  protected String mData1;

  /**
   * _localFieldCount is the number of observable fields the subclass registers for change
   * tracking.
   */
  protected ItemBaseDatabindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable AllGameResult.ListsBean Data);

  @Nullable
  public AllGameResult.ListsBean getData() {
    return mData;
  }

  public abstract void setData1(@Nullable String Data1);

  @Nullable
  public String getData1() {
    return mData1;
  }

  @NonNull
  public static ItemBaseDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaseDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemBaseDatabindingBinding>inflateInternal(inflater, R.layout.item_base_databinding, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemBaseDatabindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaseDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the returned view is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ItemBaseDatabindingBinding>inflateInternal(inflater, R.layout.item_base_databinding, null, false, bindingComponent);
  }

  @NonNull
  public static ItemBaseDatabindingBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBaseDatabindingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemBaseDatabindingBinding)bind(bindingComponent, view, R.layout.item_base_databinding);
  }
}
