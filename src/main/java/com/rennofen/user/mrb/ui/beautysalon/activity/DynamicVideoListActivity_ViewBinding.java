/*
 * Looks up the title bar, the grid and the refresh layout by id and stores them in the activity's
 * fields; unbind clears them again. The one-argument constructor searches the window's decor view.
 * Each lookup is required, so a layout missing one of these ids fails at binding time instead of
 * leaving a null field.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class DynamicVideoListActivity_ViewBinding implements Unbinder {
  private DynamicVideoListActivity target;

  @UiThread
  public DynamicVideoListActivity_ViewBinding(DynamicVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicVideoListActivity_ViewBinding(DynamicVideoListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicVideoListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
