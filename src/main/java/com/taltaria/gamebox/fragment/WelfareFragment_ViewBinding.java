/*
 * Wires a WelfareFragment to its layout. The constructor looks up four views by id and stores them
 * in the fragment's fields. It then attaches a debouncing click listener to twelve more views, and
 * every one of them forwards to the fragment's onViewClicked. Each clickable view is also kept in
 * a field of this binding so unbind can later detach its listener. unbind may run only once after
 * construction: it nulls the target, so a second call throws IllegalStateException.
 */
package com.taltaria.gamebox.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taltaria.gamebox.R;

public class WelfareFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private WelfareFragment target;

  /**
   * These clickable views are never assigned into the fragment; they are held only so unbind can
   * remove their listeners.
   */
  private View llUserView;
  private View llTaskView;
  private View llIntegralView;
  private View ivInvitationView;
  private View ivSignInView;
  private View ivSaveMoneyView;
  private View ivDemoView;
  private View ivRecoveryView;
  private View ivIntegralView;
  private View ivLargeAmountView;
  private View ivGoodGiftView;
  private View ivGameZoneView;

  /**
   * source is the root view that is searched. The findRequired calls fail with an exception
   * quoting the given field or method description if an id is absent or has the wrong type, so a
   * layout missing any of these ids fails here rather than on first use.
   */
  public WelfareFragment_ViewBinding(final WelfareFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup, then copied into that view's own field.
    View view;
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    llUserView = view;
    // The debouncing listener suppresses rapid repeat taps before calling doClick. All twelve
    // listeners call the same onViewClicked, which has to tell the views apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task, "method 'onViewClicked'");
    llTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onViewClicked'");
    llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invitation, "method 'onViewClicked'");
    ivInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign_in, "method 'onViewClicked'");
    ivSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save_money, "method 'onViewClicked'");
    ivSaveMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_demo, "method 'onViewClicked'");
    ivDemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_recovery, "method 'onViewClicked'");
    ivRecoveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_integral, "method 'onViewClicked'");
    ivIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_large_amount, "method 'onViewClicked'");
    ivLargeAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_good_gift, "method 'onViewClicked'");
    ivGoodGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_game_zone, "method 'onViewClicked'");
    ivGameZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The target is read into a local and nulled before anything else, so a second call fails fast
   * instead of touching already-cleared fields.
   */
  @Override
  public void unbind() {
    WelfareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so the fragment holds no references to views after its
    // hierarchy is gone.
    target.iv_back = null;
    target.tv_title = null;
    target.iv_photo = null;
    target.tv_nickname = null;

    // Each listener is removed before its field is dropped, because the anonymous listener
    // captures target and would otherwise keep it reachable from the view.
    llUserView.setOnClickListener(null);
    llUserView = null;
    llTaskView.setOnClickListener(null);
    llTaskView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
    ivInvitationView.setOnClickListener(null);
    ivInvitationView = null;
    ivSignInView.setOnClickListener(null);
    ivSignInView = null;
    ivSaveMoneyView.setOnClickListener(null);
    ivSaveMoneyView = null;
    ivDemoView.setOnClickListener(null);
    ivDemoView = null;
    ivRecoveryView.setOnClickListener(null);
    ivRecoveryView = null;
    ivIntegralView.setOnClickListener(null);
    ivIntegralView = null;
    ivLargeAmountView.setOnClickListener(null);
    ivLargeAmountView = null;
    ivGoodGiftView.setOnClickListener(null);
    ivGoodGiftView = null;
    ivGameZoneView.setOnClickListener(null);
    ivGameZoneView = null;
  }
}
