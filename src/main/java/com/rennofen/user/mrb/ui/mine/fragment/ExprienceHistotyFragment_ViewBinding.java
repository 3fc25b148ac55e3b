/*
 * Looks up the fragment's list and its refresh layout in the given root view and stores them in
 * the fragment's fields; unbind clears both fields and may run only once per binding.
 */
package com.rennofen.user.mrb.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.rennofen.user.mrb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the voucher history page's list and its refresh layout (fragment_history_view).
 */
public class ExprienceHistotyFragment_ViewBinding implements Unbinder {
  private ExprienceHistotyFragment target;

  @UiThread
  public ExprienceHistotyFragment_ViewBinding(ExprienceHistotyFragment target, View source) {
    this.target = target;

    // Both required lookups throw if the id is missing from the layout or the view has another
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExprienceHistotyFragment target = this.target;
    // target serves as the bound flag: it is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
