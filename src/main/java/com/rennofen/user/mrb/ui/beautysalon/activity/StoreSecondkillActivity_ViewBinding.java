/*
 * Binds the flash-sale activity's views to its fields. The constructor looks up each view in
 * source by id and assigns it to the matching field of target, and unbind sets all of them back to
 * null. The binding holds target only between the two, and unbind may be called once.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.rennofen.user.mrb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds the store flash-sale screen's title bar, pinned category tabs, list and the selling/upcoming switch.
 */
public class StoreSecondkillActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private StoreSecondkillActivity target;

  @UiThread
  public StoreSecondkillActivity_ViewBinding(StoreSecondkillActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class; the quoted field name only appears in that error message.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    // The field name and the id differ here: mLlServiceTypeTop is bound to ll_service_type.
    target.mLlServiceTypeTop = Utils.findRequiredViewAsType(source, R.id.ll_service_type, "field 'mLlServiceTypeTop'", RelativeLayout.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.rl_service = Utils.findRequiredViewAsType(source, R.id.rl_service, "field 'rl_service'", RelativeLayout.class);
    target.iv_indicator = Utils.findRequiredViewAsType(source, R.id.iv_indicator, "field 'iv_indicator'", ImageView.class);
    target.tv_service_in = Utils.findRequiredViewAsType(source, R.id.tv_service_in, "field 'tv_service_in'", TextView.class);
    target.rl_service_in = Utils.findRequiredViewAsType(source, R.id.rl_service_in, "field 'rl_service_in'", RelativeLayout.class);
    target.iv_indicator_in = Utils.findRequiredViewAsType(source, R.id.iv_indicator_in, "field 'iv_indicator_in'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSecondkillActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views; code that reads these
    // fields after unbind gets null.
    target.titlebar = null;
    target.mLlServiceTypeTop = null;
    target.mTabs = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tv_service = null;
    target.rl_service = null;
    target.iv_indicator = null;
    target.tv_service_in = null;
    target.rl_service_in = null;
    target.iv_indicator_in = null;
  }
}
