/*
 * Declares the view fields and two bindable variables, data (a WelfareResult.CBean) and activity
 * (a NewActivityResult), for the fragment_welfare layout, plus static entry points that create or
 * attach a binding. The constructor only stores the views it receives. Every inflate overload
 * reaches inflateInternal with R.layout.fragment_welfare, and bind wraps a view that is already
 * inflated. The setters are abstract, and the getters only return the stored fields.
 */
package com.taltaria.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.NewActivityResult;
import com.taltaria.gamebox.domain.WelfareResult;

public abstract class FragmentWelfareBinding extends ViewDataBinding {
  @NonNull
  public final TextView applyFanliBtn;

  @NonNull
  public final RecyclerView djqList;

  @NonNull
  public final TextView fanli;

  @NonNull
  public final TabLayout giftTab;

  @NonNull
  public final RecyclerView jianjieActivity;

  @NonNull
  public final RecyclerView jianjieActivity2;

  @NonNull
  public final RecyclerView jianjieGift;

  @NonNull
  public final TextView jianjieTvFuli;

  @NonNull
  public final Space s1;

  @NonNull
  public final Space s2;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final TextView tvRebateTitle;

  /**
   * Value last stored through setData; null until one is stored.
   */
  @Bindable
  protected WelfareResult.CBean mData;

  @Bindable
  protected NewActivityResult mActivity;

  /**
   * Takes the views in a fixed parameter order and assigns each to its final field as given, with
   * no null or type checks here. Swapping two arguments of the same type would silently swap the
   * fields.
   */
  protected FragmentWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applyFanliBtn, RecyclerView djqList, TextView fanli, TabLayout giftTab,
      RecyclerView jianjieActivity, RecyclerView jianjieActivity2, RecyclerView jianjieGift,
      TextView jianjieTvFuli, Space s1, Space s2, TextView tvGiftTitle, TextView tvRebateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyFanliBtn = applyFanliBtn;
    this.djqList = djqList;
    this.fanli = fanli;
    this.giftTab = giftTab;
    this.jianjieActivity = jianjieActivity;
    this.jianjieActivity2 = jianjieActivity2;
    this.jianjieGift = jianjieGift;
    this.jianjieTvFuli = jianjieTvFuli;
    this.s1 = s1;
    this.s2 = s2;
    this.tvGiftTitle = tvGiftTitle;
    this.tvRebateTitle = tvRebateTitle;
  }

  public abstract void setData(@Nullable WelfareResult.CBean data);

  @Nullable
  public WelfareResult.CBean getData() {
    return mData;
  }

  public abstract void setActivity(@Nullable NewActivityResult activity);

  @Nullable
  public NewActivityResult getActivity() {
    return mActivity;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is false, root only supplies layout
   * params and the view is not added to it.
   */
  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWelfareBinding>inflateInternal(inflater, R.layout.fragment_welfare, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root view is unattached.
   */
  @NonNull
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWelfareBinding>inflateInternal(inflater, R.layout.fragment_welfare, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from fragment_welfare, using the default
   * component.
   */
  public static FragmentWelfareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWelfareBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWelfareBinding)bind(component, view, R.layout.fragment_welfare);
  }
}
