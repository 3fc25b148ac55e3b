/*
 * Connects the dialog's tv_know view to onWidgtClick through a DebouncingOnClickListener and
 * removes that listener again on unbind. The caller supplies the root view to search. Only the
 * target and the bound view are kept, and unbind clears both.
 */
package com.rennofen.user.mrb.ui.order.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;

public class OrderRefundDialog_ViewBinding implements Unbinder {
  private OrderRefundDialog target;

  private View tvKnowView;

  @UiThread
  public OrderRefundDialog_ViewBinding(OrderRefundDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'onWidgtClick'");
    tvKnowView = view;
    // Rapid repeated taps are collapsed by the debouncing listener before doClick forwards the
    // view to the dialog.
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
    OrderRefundDialog target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener stops the view from still calling into the dialog after unbind.
    tvKnowView.setOnClickListener(null);
    tvKnowView = null;
  }
}
