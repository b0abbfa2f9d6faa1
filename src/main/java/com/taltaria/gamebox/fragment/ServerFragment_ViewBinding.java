/*
 * Binds the fragment's `tab` and `rv` fields by looking up their ids in the given root view.
 * `unbind` clears both fields and the stored target, so the fragment holds no view references
 * after its view is gone.
 */
package com.taltaria.gamebox.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.taltaria.gamebox.R;

public class ServerFragment_ViewBinding implements Unbinder {
  private ServerFragment target;

  public ServerFragment_ViewBinding(ServerFragment target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails right away if the id is absent or the view is of the wrong
    // type, rather than leaving a null field.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServerFragment target = this.target;
    // A second `unbind` throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.rv = null;
  }
}
