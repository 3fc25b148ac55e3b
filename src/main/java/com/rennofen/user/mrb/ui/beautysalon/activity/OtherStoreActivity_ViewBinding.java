/*
 * Looks up the title bar, search box, RecyclerView and refresh layout by id and assigns them to an
 * OtherStoreActivity's fields. unbind later nulls those fields. A missing view or a view of the
 * wrong type fails at binding time instead of later.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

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

public class OtherStoreActivity_ViewBinding implements Unbinder {
  private OtherStoreActivity target;

  @UiThread
  public OtherStoreActivity_ViewBinding(OtherStoreActivity target) {
    // With only an activity, the lookup searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherStoreActivity_ViewBinding(OtherStoreActivity target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search_keywords, "field 'mEtSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherStoreActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mEtSearch = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
