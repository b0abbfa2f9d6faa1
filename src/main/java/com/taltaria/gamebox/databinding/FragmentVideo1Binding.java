/*
 * Declares the typed view fields and the two bindable variables, show and onClick, for the
 * fragment_video_1 layout, along with the static entry points that produce a binding for it. Every
 * inflate overload ends in inflateInternal with R.layout.fragment_video_1, while bind wraps a view
 * that is already inflated. The setters are abstract, and the getters only return the stored
 * fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.taltaria.gamebox.R;

public abstract class FragmentVideo1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDanmu;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvFavorite;

  /**
   * Last value given to setShow. It may be null, and getShow returns it as stored.
   */
  @Bindable
  protected Boolean mShow;

  @Bindable
  protected View.OnClickListener mOnClick;

  /**
   * Receives views that the caller has already resolved and cast, and keeps them in final fields.
   * _localFieldCount tells the superclass how many observable fields this binding tracks.
   */
  protected FragmentVideo1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDanmu, View line, RecyclerView rv, TextView tvFavorite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDanmu = ivDanmu;
    this.line = line;
    this.rv = rv;
    this.tvFavorite = tvFavorite;
  }

  public abstract void setShow(@Nullable Boolean show);

  @Nullable
  public Boolean getShow() {
    return mShow;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static FragmentVideo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideo1Binding>inflateInternal(inflater, R.layout.fragment_video_1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is unattached and gets no parent layout params.
   */
  @NonNull
  public static FragmentVideo1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideo1Binding>inflateInternal(inflater, R.layout.fragment_video_1, null, false, component);
  }

  /**
   * Wraps an existing view from fragment_video_1 using the default component instead of inflating
   * a new one.
   */
  public static FragmentVideo1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideo1Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideo1Binding)bind(component, view, R.layout.fragment_video_1);
  }
}
