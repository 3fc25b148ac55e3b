/*
 * Binds the recyclerView and refreshLayout fields of ProjectOrderListFragment to the views with
 * those ids under the given root, and clears them again in unbind. A missing view, or one of the
 * wrong type, fails when the binding is built.
 */
package com.rennofen.user.mrb.ui.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the order page's list and its refresh layout, and clears them in unbind.
 */
public class ProjectOrderListFragment_ViewBinding implements Unbinder {
  private ProjectOrderListFragment target;

  @UiThread
  public ProjectOrderListFragment_ViewBinding(ProjectOrderListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectOrderListFragment target = this.target;
    // A second unbind throws because the first one nulled target. The fields are then nulled so
    // the fragment no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
