/*
 * Exposes the views of the fragment_comments layout as typed final fields, plus one bindable
 * comment-result variable. Static factories either inflate that layout or wrap a view that was
 * already inflated from it. Each factory ends in a ViewDataBinding call keyed by
 * R.layout.fragment_comments, which returns the concrete subclass. The view fields are filled once
 * through the protected constructor. The variable is read through getData and written through the
 * abstract setData.
 */
package com.taltaria.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.GameDtailsCommentResult;

public abstract class FragmentCommentsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView fragmentComments;

  @NonNull
  public final TextView gameScore;

  @NonNull
  public final TextView gamename;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final LinearLayout llS1;

  @NonNull
  public final LinearLayout llS2;

  @NonNull
  public final LinearLayout llS3;

  @NonNull
  public final LinearLayout llS4;

  @NonNull
  public final LinearLayout llS5;

  @NonNull
  public final ProgressBar pb1;

  @NonNull
  public final ProgressBar pb2;

  @NonNull
  public final ProgressBar pb3;

  @NonNull
  public final ProgressBar pb4;

  @NonNull
  public final ProgressBar pb5;

  @NonNull
  public final AppCompatRatingBar ratingbar;

  @NonNull
  public final TextView scoreNumber;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView strategyList;

  @NonNull
  public final TextView tvScoreSup;

  /**
   * Backing value for the data variable; it stays null until setData stores something, so getData
   * can return null.
   */
  @Bindable
  protected GameDtailsCommentResult.CBean mData;

  /**
   * Arguments arrive in a fixed order and are stored one to one. Five LinearLayouts and five
   * ProgressBars share a type, so swapping two of them still compiles but points a field at the
   * wrong view.
   */
  protected FragmentCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView fragmentComments, TextView gameScore, TextView gamename, ImageView ivLine,
      LinearLayout llS1, LinearLayout llS2, LinearLayout llS3, LinearLayout llS4, LinearLayout llS5,
      ProgressBar pb1, ProgressBar pb2, ProgressBar pb3, ProgressBar pb4, ProgressBar pb5,
      AppCompatRatingBar ratingbar, TextView scoreNumber, NestedScrollView scrollView,
      RecyclerView strategyList, TextView tvScoreSup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentComments = fragmentComments;
    this.gameScore = gameScore;
    this.gamename = gamename;
    this.ivLine = ivLine;
    this.llS1 = llS1;
    this.llS2 = llS2;
    this.llS3 = llS3;
    this.llS4 = llS4;
    this.llS5 = llS5;
    this.pb1 = pb1;
    this.pb2 = pb2;
    this.pb3 = pb3;
    this.pb4 = pb4;
    this.pb5 = pb5;
    this.ratingbar = ratingbar;
    this.scoreNumber = scoreNumber;
    this.scrollView = scrollView;
    this.strategyList = strategyList;
    this.tvScoreSup = tvScoreSup;
  }

  /**
   * Implemented by the subclass, which decides whether storing the value also schedules a rebind.
   */
  public abstract void setData(@Nullable GameDtailsCommentResult.CBean data);

  @Nullable
  public GameDtailsCommentResult.CBean getData() {
    return mData;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and defers to the four-argument form, which holds the
    // layout lookup.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return (FragmentCommentsBinding)ViewDataBinding.<FragmentCommentsBinding>inflateInternal(inflater, R.layout.fragment_comments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root is left detached and the caller must add it to a
    // hierarchy itself.
    return (FragmentCommentsBinding)ViewDataBinding.<FragmentCommentsBinding>inflateInternal(inflater, R.layout.fragment_comments, null, false, component);
  }

  public static FragmentCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (FragmentCommentsBinding)bind(component, view, R.layout.fragment_comments);
  }
}
