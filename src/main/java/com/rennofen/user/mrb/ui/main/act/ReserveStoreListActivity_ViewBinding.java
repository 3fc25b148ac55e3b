/*
 * Binds four views of the store list screen to the activity's fields, looked up under a given root
 * or else under the window's decor view, and nulls them on unbind. None of these views get
 * listeners here; search and refresh events are set up by the activity itself. A second unbind
 * throws because the first clears the stored target.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ReserveStoreListActivity_ViewBinding implements Unbinder {
  private ReserveStoreListActivity target;

  @UiThread
  public ReserveStoreListActivity_ViewBinding(ReserveStoreListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReserveStoreListActivity_ViewBinding(ReserveStoreListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, so the activity's
    // fields are non-null once construction finishes.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search_keywords, "field 'mEtSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReserveStoreListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mEtSearch = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
