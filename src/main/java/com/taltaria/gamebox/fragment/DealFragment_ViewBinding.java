/*
 * Binds DealFragment's annotated view fields from the inflated layout and sends clicks on six
 * views to its onViewClicked through debouncing listeners. The constructor must run before the
 * fragment touches those fields, and unbind undoes all of it exactly once.
 */
package com.taltaria.gamebox.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.taltaria.gamebox.R;

public class DealFragment_ViewBinding implements Unbinder {
  private DealFragment target;

  /**
   * Each clickable view is kept so unbind can detach its listener later.
   */
  private View ivClearView;

  private View tvSortView;

  private View tvDynamicView;

  private View tvRecordView;

  private View tvServiceView;

  private View tvNoticeView;

  public DealFragment_ViewBinding(final DealFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    ivClearView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so rapid taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onViewClicked'");
    target.tv_sort = Utils.castView(view, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // tv_sell is bound as a field only; its click handler is set in the fragment's onEvent.
    target.tv_sell = Utils.findRequiredViewAsType(source, R.id.tv_sell, "field 'tv_sell'", TextView.class);
    // These views have click bindings but no fields in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_dynamic, "method 'onViewClicked'");
    tvDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "method 'onViewClicked'");
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onViewClicked'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notice, "method 'onViewClicked'");
    tvNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DealFragment target = this.target;
    // A second call fails, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_clear = null;
    target.et_search = null;
    target.tv_sort = null;
    target.refreshLayout = null;
    target.rv = null;
    target.tv_sell = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // fragment.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    tvDynamicView.setOnClickListener(null);
    tvDynamicView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvNoticeView.setOnClickListener(null);
    tvNoticeView = null;
  }
}
