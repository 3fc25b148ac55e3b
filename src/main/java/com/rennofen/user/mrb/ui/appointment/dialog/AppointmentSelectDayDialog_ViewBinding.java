/*
 * Connects AppointmentSelectDayDialog to its inflated layout. The constructor stores the
 * RecyclerView with id rcv in the dialog's rcv field and sends clicks on iv_return through a
 * debouncing listener to onWidgtClick. unbind reverses this by nulling the field and detaching the
 * listener, and it may run only once per binding.
 */
package com.rennofen.user.mrb.ui.appointment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;

public class AppointmentSelectDayDialog_ViewBinding implements Unbinder {
  private AppointmentSelectDayDialog target;

  private View ivReturnView;

  @UiThread
  public AppointmentSelectDayDialog_ViewBinding(final AppointmentSelectDayDialog target,
      View source) {
    this.target = target;

    View view;
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onWidgtClick'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentSelectDayDialog target = this.target;
    // A second unbind finds target already null and fails here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
