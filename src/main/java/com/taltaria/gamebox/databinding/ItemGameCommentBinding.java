/*
 * Gives typed access to the views of the item_game_comment layout and to the comment entry, a
 * GameDtailsCommentResult.CBean.CommentsBean.ListsBeanX, bound to them. It holds nine views, among
 * them a CircleImageView for the user, a rating bar, a reply container and a RecyclerView.
 * Instances come from the static inflate methods, which inflate item_game_comment, or from bind,
 * which wraps a view already inflated from it. Each delegates to ViewDataBinding with that layout
 * resource, and setData is left to a subclass.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.taltaria.gamebox.R;
import com.taltaria.gamebox.domain.GameDtailsCommentResult;
import com.taltaria.gamebox.view.CircleImageView;

public abstract class ItemGameCommentBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivUser;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final AppCompatRatingBar ratingbar;

  /**
   * A RecyclerView inside the row; this class sets neither its adapter nor its layout manager.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected GameDtailsCommentResult.CBean.CommentsBean.ListsBeanX mData;

  protected ItemGameCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivUser, ImageView ivVip, LinearLayout llReply, AppCompatRatingBar ratingbar,
      RecyclerView rv, TextView textView5, TextView tvContent, TextView tvGood, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUser = ivUser;
    this.ivVip = ivVip;
    this.llReply = llReply;
    this.ratingbar = ratingbar;
    this.rv = rv;
    this.textView5 = textView5;
    this.tvContent = tvContent;
    this.tvGood = tvGood;
    this.tvName = tvName;
  }

  public abstract void setData(@Nullable GameDtailsCommentResult.CBean.CommentsBean.ListsBeanX data);

  @Nullable
  public GameDtailsCommentResult.CBean.CommentsBean.ListsBeanX getData() {
    return mData;
  }

  @NonNull
  public static ItemGameCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the DataBindingComponent class instead of Object for the argument.
   */
  @Deprecated
  @NonNull
  public static ItemGameCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root; when it is false, the row stays detached
    // and root only provides layout parameters.
    return ViewDataBinding.<ItemGameCommentBinding>inflateInternal(inflater, R.layout.item_game_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the DataBindingComponent class instead of Object for the argument.
   */
  @Deprecated
  @NonNull
  public static ItemGameCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row is returned detached and gets no layout parameters from a container.
    return ViewDataBinding.<ItemGameCommentBinding>inflateInternal(inflater, R.layout.item_game_comment, null, false, component);
  }

  @NonNull
  public static ItemGameCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use the DataBindingComponent class instead of Object for the argument.
   */
  @Deprecated
  @NonNull
  public static ItemGameCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_game_comment, as the binding is chosen by
    // that layout id.
    return (ItemGameCommentBinding)bind(component, view, R.layout.item_game_comment);
  }
}
