/*
 * Connects a CouponAppointmentDialog to the views of its inflated layout: the constructor looks up
 * the edit field and both buttons, stores them in the dialog's fields and routes clicks on each
 * button to onWidgtClick. unbind undoes all of this and may run only once; the button views are
 * kept here so their listeners can be removed at that point.
 */
package com.rennofen.user.mrb.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;

public class CouponAppointmentDialog_ViewBinding implements Unbinder {
  private CouponAppointmentDialog target;

  private View tvCancelView;
  private View tvSureView;

  @UiThread
  public CouponAppointmentDialog_ViewBinding(CouponAppointmentDialog target, View source) {
    this.target = target;

    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    View view;
    // Throws when the view is missing from source, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onWidgtClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Debounced, so a rapid second click does not call onWidgtClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWidgtClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onWidgtClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWidgtClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponAppointmentDialog target = this.target;
    // A second unbind fails fast instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContent = null;
    target.tvCancel = null;
    target.tvSure = null;

    // Removing the listeners keeps later clicks from reaching the dialog after unbinding.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
