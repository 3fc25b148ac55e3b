/*
 * Assigns ProjectCouponFragment's title bar, list and two text views from the inflated layout,
 * each found by id and required to exist with the stated type. unbind nulls them again. No
 * listeners are set here; the fragment attaches its own in initData.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ProjectCouponFragment_ViewBinding implements Unbinder {
  private ProjectCouponFragment target;

  @UiThread
  public ProjectCouponFragment_ViewBinding(ProjectCouponFragment target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.rvHour = Utils.findRequiredViewAsType(source, R.id.rv_hour, "field 'rvHour'", RecyclerView.class);
    target.tv_my_coupon = Utils.findRequiredViewAsType(source, R.id.tv_my_coupon, "field 'tv_my_coupon'", TextView.class);
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectCouponFragment target = this.target;
    // target is cleared before the fields, so unbind succeeds once and a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rvHour = null;
    target.tv_my_coupon = null;
    target.tv_sure = null;
  }
}
