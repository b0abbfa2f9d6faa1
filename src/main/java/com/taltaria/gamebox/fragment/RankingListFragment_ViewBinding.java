/*
 * Connects RankingListFragment's layout views to its fields and sends tv_hot clicks to
 * onViewClicked. The constructor looks up each required view by id in source and casts it to the
 * field's type. unbind nulls those fields and removes the click listener, and it may run only once
 * per instance.
 */
package com.taltaria.gamebox.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taltaria.gamebox.R;

public class RankingListFragment_ViewBinding implements Unbinder {
  private RankingListFragment target;

  private View tvHotView;

  public RankingListFragment_ViewBinding(final RankingListFragment target, View source) {
    // target is kept so that unbind can clear its fields, and it doubles as the marker of whether
    // unbinding has already happened.
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source. The description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tv_hot' and method 'onViewClicked'"
        );
    target.tv_hot = Utils.castView(view, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    // The tv_hot view is kept separately so its click listener can be removed in unbind, after the
    // target field is nulled.
    tvHotView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks before forwarding one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_game_2 = Utils.findRequiredViewAsType(source, R.id.iv_game_2, "field 'iv_game_2'", ImageView.class);
    target.tv_game_2 = Utils.findRequiredViewAsType(source, R.id.tv_game_2, "field 'tv_game_2'", TextView.class);
    target.tv_type_2 = Utils.findRequiredViewAsType(source, R.id.tv_type_2, "field 'tv_type_2'", TextView.class);
    target.iv_game_1 = Utils.findRequiredViewAsType(source, R.id.iv_game_1, "field 'iv_game_1'", ImageView.class);
    target.tv_game_1 = Utils.findRequiredViewAsType(source, R.id.tv_game_1, "field 'tv_game_1'", TextView.class);
    target.tv_type_1 = Utils.findRequiredViewAsType(source, R.id.tv_type_1, "field 'tv_type_1'", TextView.class);
    target.iv_game_3 = Utils.findRequiredViewAsType(source, R.id.iv_game_3, "field 'iv_game_3'", ImageView.class);
    target.tv_game_3 = Utils.findRequiredViewAsType(source, R.id.tv_game_3, "field 'tv_game_3'", TextView.class);
    target.tv_type_3 = Utils.findRequiredViewAsType(source, R.id.tv_type_3, "field 'tv_type_3'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RankingListFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hot = null;
    target.iv_game_2 = null;
    target.tv_game_2 = null;
    target.tv_type_2 = null;
    target.iv_game_1 = null;
    target.tv_game_1 = null;
    target.tv_type_1 = null;
    target.iv_game_3 = null;
    target.tv_game_3 = null;
    target.tv_type_3 = null;
    target.refreshLayout = null;
    target.rv_content = null;

    // Removing the listener stops the view from holding a reference to the fragment through the
    // anonymous class.
    tvHotView.setOnClickListener(null);
    tvHotView = null;
  }
}
