/*
 * Binds the confirm-order activity's views by id from a root view, wires the pay button to
 * onViewClicked, and undoes both in unbind. The one-argument constructor uses the window's decor
 * view as the root. unbind may run only once.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class OrderConfirmNewActivity_ViewBinding implements Unbinder {
  private OrderConfirmNewActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View mBtTopayView;

  @UiThread
  public OrderConfirmNewActivity_ViewBinding(OrderConfirmNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmNewActivity_ViewBinding(final OrderConfirmNewActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has a different type.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.tvDiscountedAmount = Utils.findRequiredViewAsType(source, R.id.tv_discounted_amount, "field 'tvDiscountedAmount'", TextView.class);
    target.tvAcount = Utils.findRequiredViewAsType(source, R.id.tv_acount, "field 'tvAcount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_topay, "field 'mBtTopay' and method 'onViewClicked'");
    target.mBtTopay = Utils.castView(view, R.id.bt_topay, "field 'mBtTopay'", Button.class);
    mBtTopayView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap triggers one
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the IllegalStateException
    // above.
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerView = null;
    target.mTvMoney = null;
    target.tvDiscountedAmount = null;
    target.tvAcount = null;
    target.mBtTopay = null;

    // Removing the listener releases its reference to the activity.
    mBtTopayView.setOnClickListener(null);
    mBtTopayView = null;
  }
}
