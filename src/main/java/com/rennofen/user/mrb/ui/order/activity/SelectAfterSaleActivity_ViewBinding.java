/*
 * Binds three views of the activity's layout to its fields and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * whatever root view it is given. The Unbinder keeps only the activity reference, and unbind is
 * the step that releases it.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SelectAfterSaleActivity_ViewBinding implements Unbinder {
  private SelectAfterSaleActivity target;

  @UiThread
  public SelectAfterSaleActivity_ViewBinding(SelectAfterSaleActivity target) {
    // The decor view is the window's top-level view, so every view in the activity's content is
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAfterSaleActivity_ViewBinding(SelectAfterSaleActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is not in the layout or the view has a
    // different type, so a layout change shows up at bind time.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAfterSaleActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
