/*
 * Fills a video fragment's refresh layout and list fields from a root view, then nulls them again
 * on unbind, so the target is held only between the two calls.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BeautyPersonVideoFragment_ViewBinding implements Unbinder {
  private BeautyPersonVideoFragment target;

  @UiThread
  public BeautyPersonVideoFragment_ViewBinding(BeautyPersonVideoFragment target, View source) {
    this.target = target;

    // The two lookups are independent, so their order only decides which missing view is reported
    // first.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyPersonVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
