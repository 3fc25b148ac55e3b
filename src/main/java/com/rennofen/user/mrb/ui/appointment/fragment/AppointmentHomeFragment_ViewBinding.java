/*
 * Binds the views of an appointment home screen into fields of AppointmentHomeFragment and
 * releases them again. The constructor looks up each view by id inside the given source view
 * through ButterKnife's Utils, which throws if a required id is missing or has the wrong type.
 * unbind sets the same fields to null. The constructor runs first, and unbind works only once
 * because it throws when the target has already been cleared. The fields form one group per tab: a
 * container, an underline view and a label, plus a message text for four of the five tabs.
 */
package com.rennofen.user.mrb.ui.appointment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AppointmentHomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks the bindings as already released.
   */
  private AppointmentHomeFragment target;

  @UiThread
  public AppointmentHomeFragment_ViewBinding(AppointmentHomeFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the exception raised when the id is absent from source,
    // which tells the maintainer which field failed.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    // The underline views use findRequiredView with no type, so they stay plain View fields and
    // need no cast check.
    target.line_all = Utils.findRequiredView(source, R.id.line_all, "field 'line_all'");
    target.ll_dyy = Utils.findRequiredViewAsType(source, R.id.ll_dyy, "field 'll_dyy'", LinearLayout.class);
    target.line_dyy = Utils.findRequiredView(source, R.id.line_dyy, "field 'line_dyy'");
    target.ll_dap = Utils.findRequiredViewAsType(source, R.id.ll_dap, "field 'll_dap'", LinearLayout.class);
    target.line_dap = Utils.findRequiredView(source, R.id.line_dap, "field 'line_dap'");
    target.ll_dfw = Utils.findRequiredViewAsType(source, R.id.ll_dfw, "field 'll_dfw'", LinearLayout.class);
    target.line_dfw = Utils.findRequiredView(source, R.id.line_dfw, "field 'line_dfw'");
    target.ll_fwz = Utils.findRequiredViewAsType(source, R.id.ll_fwz, "field 'll_fwz'", LinearLayout.class);
    target.line_fwz = Utils.findRequiredView(source, R.id.line_fwz, "field 'line_fwz'");
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_dyy = Utils.findRequiredViewAsType(source, R.id.tv_dyy, "field 'tv_dyy'", TextView.class);
    target.tv_dap = Utils.findRequiredViewAsType(source, R.id.tv_dap, "field 'tv_dap'", TextView.class);
    target.tv_dfw = Utils.findRequiredViewAsType(source, R.id.tv_dfw, "field 'tv_dfw'", TextView.class);
    target.tv_fwz = Utils.findRequiredViewAsType(source, R.id.tv_fwz, "field 'tv_fwz'", TextView.class);
    // Only four message texts are bound, one for each tab except the "all" tab.
    target.tv_dyy_msg = Utils.findRequiredViewAsType(source, R.id.tv_dyy_msg, "field 'tv_dyy_msg'", TextView.class);
    target.tv_dap_msg = Utils.findRequiredViewAsType(source, R.id.tv_dap_msg, "field 'tv_dap_msg'", TextView.class);
    target.tv_dfw_msg = Utils.findRequiredViewAsType(source, R.id.tv_dfw_msg, "field 'tv_dfw_msg'", TextView.class);
    target.tv_fwz_msg = Utils.findRequiredViewAsType(source, R.id.tv_fwz_msg, "field 'tv_fwz_msg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentHomeFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the fragment is no longer held even though
    // the nulling below follows.
    this.target = null;

    target.titleBar = null;
    target.ll_tab = null;
    target.ll_all = null;
    target.line_all = null;
    target.ll_dyy = null;
    target.line_dyy = null;
    target.ll_dap = null;
    target.line_dap = null;
    target.ll_dfw = null;
    target.line_dfw = null;
    target.ll_fwz = null;
    target.line_fwz = null;
    target.tv_all = null;
    target.tv_dyy = null;
    target.tv_dap = null;
    target.tv_dfw = null;
    target.tv_fwz = null;
    target.tv_dyy_msg = null;
    target.tv_dap_msg = null;
    target.tv_dfw_msg = null;
    target.tv_fwz_msg = null;
  }
}
