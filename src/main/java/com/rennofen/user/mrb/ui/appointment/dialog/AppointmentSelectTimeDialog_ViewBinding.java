/*
 * Connects AppointmentSelectTimeDialog to its inflated layout by finding each view by id, casting
 * it and storing it in the dialog's matching field. The three clickable views, iv_close, iv_date
 * and tv_sure, are also kept here. Each gets a debouncing listener that forwards to the dialog's
 * single onWidgtClick, which switches on the view id. unbind nulls every view field of the dialog
 * and detaches the listeners.
 */
package com.rennofen.user.mrb.ui.appointment.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;

public class AppointmentSelectTimeDialog_ViewBinding implements Unbinder {
  private AppointmentSelectTimeDialog target;

  private View ivCloseView;

  private View ivDateView;

  private View tvSureView;

  @UiThread
  public AppointmentSelectTimeDialog_ViewBinding(AppointmentSelectTimeDialog target,
      View source) {
    this.target = target;

    View view;
    target.tvSelectTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_time_title, "field 'tvSelectTimeTitle'", TextView.class);
    // Each clickable view is found once and used both for the field and for the listener. It is
    // also held in this binding so unbind can still detach the listener after the dialog's field
    // is nulled.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onWidgtClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    target.rcvDay = Utils.findRequiredViewAsType(source, R.id.rcv_day, "field 'rcvDay'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_date, "field 'ivDate' and method 'onWidgtClick'");
    target.ivDate = Utils.castView(view, R.id.iv_date, "field 'ivDate'", ImageView.class);
    ivDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    target.llDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'llDay'", LinearLayout.class);
    target.rcvTimeSolt = Utils.findRequiredViewAsType(source, R.id.rcv_time_solt, "field 'rcvTimeSolt'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onWidgtClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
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
    AppointmentSelectTimeDialog target = this.target;
    // Allowed once per binding; a second call fails because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectTimeTitle = null;
    target.ivClose = null;
    target.rcvDay = null;
    target.ivDate = null;
    target.llDay = null;
    target.rcvTimeSolt = null;
    target.tvSure = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivDateView.setOnClickListener(null);
    ivDateView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
