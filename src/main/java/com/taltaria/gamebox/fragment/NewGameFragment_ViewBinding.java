/*
 * Looks up the three views that NewGameFragment declares with @BindView, assigns them to its
 * fields, and sets them back to null on unbind.
 */
package com.taltaria.gamebox.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taltaria.gamebox.R;

public class NewGameFragment_ViewBinding implements Unbinder {
  private NewGameFragment target;

  public NewGameFragment_ViewBinding(NewGameFragment target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type under source. The quoted field description is
    // what the resulting error names when the view is missing.
    target.nsv_content = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsv_content'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewGameFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a second unbind hits the
    // check above and throws.
    this.target = null;

    target.nsv_content = null;
    target.refreshLayout = null;
    target.recycler = null;
  }
}
