/*
 * Butter Knife binding for OrderPayedCouponFragment. The constructor looks up the recycler view
 * and the wait, close and service buttons in the inflated layout, and sends each button's clicks
 * to the fragment's onClick through a debouncing listener. unbind reverses all of it.
 */
package com.rennofen.user.mrb.ui.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;

public class OrderPayedCouponFragment_ViewBinding implements Unbinder {
  private OrderPayedCouponFragment target;

  /**
   * Button references kept only so unbind can detach their listeners.
   */
  private View btnWaitView;

  private View ivCloseView;

  private View btnServiceView;

  @UiThread
  public OrderPayedCouponFragment_ViewBinding(final OrderPayedCouponFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when an id is missing from the layout, so all
    // four views must exist.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_wait, "method 'onClick'");
    btnWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_service, "method 'onClick'");
    btnServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayedCouponFragment target = this.target;
    // A second unbind throws, because target is cleared at the start of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    btnWaitView.setOnClickListener(null);
    btnWaitView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnServiceView.setOnClickListener(null);
    btnServiceView = null;
  }
}
