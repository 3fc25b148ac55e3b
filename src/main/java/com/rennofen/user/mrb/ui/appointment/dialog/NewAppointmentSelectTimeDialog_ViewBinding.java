/*
 * Connects a NewAppointmentSelectTimeDialog to its inflated layout: the constructor looks up seven
 * views by id, stores them in the target's fields, and routes clicks on the close icon, the date
 * icon and the confirm text to the target's onWidgtClick. unbind reverses this and may be called
 * only once per binding.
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

public class NewAppointmentSelectTimeDialog_ViewBinding implements Unbinder {
  private NewAppointmentSelectTimeDialog target;

  /**
   * The clickable views are also kept here so unbind can detach their listeners after the target's
   * fields have been cleared.
   */
  private View ivCloseView;

  private View ivDateView;

  private View tvSureView;

  @UiThread
  public NewAppointmentSelectTimeDialog_ViewBinding(final NewAppointmentSelectTimeDialog target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type raises an exception naming
    // the field in the description string, rather than leaving a null field.
    target.tvSelectTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_time_title, "field 'tvSelectTimeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onWidgtClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not run onWidgtClick twice. All three views pass the clicked
    // view, so the shared handler can tell them apart by id.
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
    NewAppointmentSelectTimeDialog target = this.target;
    // Clearing target first makes any second call fail here instead of touching views that were
    // already released.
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
