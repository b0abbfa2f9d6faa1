/*
 * Butter Knife binding for LoadH5GameActivity: the constructors look up the WebView and
 * RelativeLayout by id and assign them to the activity's fields, and unbind() clears them; a
 * second unbind() throws.
 */
package com.taltaria.gamebox.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taltaria.gamebox.R;

public class LoadH5GameActivity_ViewBinding implements Unbinder {
  private LoadH5GameActivity target;

  public LoadH5GameActivity_ViewBinding(LoadH5GameActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoadH5GameActivity_ViewBinding(LoadH5GameActivity target, View source) {
    this.target = target;

    target.txWebview = Utils.findRequiredViewAsType(source, R.id.tx_webview, "field 'txWebview'", WebView.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LoadH5GameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txWebview = null;
    target.rlMain = null;
  }
}
