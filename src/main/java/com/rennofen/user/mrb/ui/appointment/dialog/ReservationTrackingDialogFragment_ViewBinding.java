/*
 * Connects a ReservationTrackingDialogFragment to its layout: it fills the rcv_order field and
 * sends cancel-button clicks to onWidgtClick. unbind clears both and throws if it is run twice.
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

public class ReservationTrackingDialogFragment_ViewBinding implements Unbinder {
  private ReservationTrackingDialogFragment target;

  private View cancelView;

  @UiThread
  public ReservationTrackingDialogFragment_ViewBinding(final ReservationTrackingDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.rcv_order = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcv_order'", RecyclerView.class);
    // The cancel button is bound only for its click handler, so the target gets no field for it,
    // and the view is kept here just to detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onWidgtClick'");
    cancelView = view;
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
    ReservationTrackingDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv_order = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
