/*
 * Binds the cancel-success screen: it sets the title bar field and sends btn_commit clicks to
 * onViewClicked, and unbind reverses both. It keeps the target and the button so that unbind can
 * clear them once.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CancelAppointmentSuccessActivity_ViewBinding implements Unbinder {
  private CancelAppointmentSuccessActivity target;

  /**
   * Kept only so unbind can remove the button's listener.
   */
  private View viewBtnCommit;

  @UiThread
  public CancelAppointmentSuccessActivity_ViewBinding(CancelAppointmentSuccessActivity target) {
    // Looks views up under the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelAppointmentSuccessActivity_ViewBinding(final CancelAppointmentSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
    // The button is not stored on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelAppointmentSuccessActivity target = this.target;
    // Throws on a second unbind, because the target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;

    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
