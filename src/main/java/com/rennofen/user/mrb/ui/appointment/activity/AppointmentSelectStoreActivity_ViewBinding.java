/*
 * Binds the activity's view fields to views found by id under a root view and wires the confirm
 * button's click to onClick through a debouncing listener. The one-argument constructor uses the
 * window's decor view as the root. unbind clears every bound field and the button's listener, and
 * a second unbind throws IllegalStateException.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AppointmentSelectStoreActivity_ViewBinding implements Unbinder {
  private AppointmentSelectStoreActivity target;

  /**
   * Keeps the confirm button so unbind can remove its click listener.
   */
  private View view2131298222;

  @UiThread
  public AppointmentSelectStoreActivity_ViewBinding(AppointmentSelectStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentSelectStoreActivity_ViewBinding(final AppointmentSelectStoreActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", SearchView.class);
    // findRequiredView fails if the id is absent; the same view is then cast to TextView for the
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_sure_select, "field 'tvSureSelect' and method 'onClick'");
    target.tvSureSelect = Utils.castView(view, R.id.tv_sure_select, "field 'tvSureSelect'", TextView.class);
    view2131298222 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding a click to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentSelectStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the check above instead of touching
    // cleared fields.
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.sv = null;
    target.tvSureSelect = null;

    view2131298222.setOnClickListener(null);
    view2131298222 = null;
  }
}
