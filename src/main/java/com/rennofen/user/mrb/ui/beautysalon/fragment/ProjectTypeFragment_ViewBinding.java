/*
 * Assigns ProjectTypeFragment's title bar and its two lists from the inflated layout, each found
 * by id and required to exist with the stated type. unbind nulls them again. The confirm listener
 * is attached by the fragment itself in initView, not here.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ProjectTypeFragment_ViewBinding implements Unbinder {
  private ProjectTypeFragment target;

  @UiThread
  public ProjectTypeFragment_ViewBinding(ProjectTypeFragment target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.rvDay = Utils.findRequiredViewAsType(source, R.id.rv_day, "field 'rvDay'", RecyclerView.class);
    target.rvHour = Utils.findRequiredViewAsType(source, R.id.rv_hour, "field 'rvHour'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectTypeFragment target = this.target;
    // target is cleared before the fields, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rvDay = null;
    target.rvHour = null;
  }
}
