/*
 * Connects OrderConfirmActivity's fields to the views in its layout and forwards bt_topay clicks
 * to onViewClicked. unbind reverses this by nulling those fields and detaching the click listener.
 * It can run only once per binding.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  private OrderConfirmActivity target;

  private View btTopayView;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has the wrong type. The quoted text names the
    // field in that error.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.tvDiscountedAmount = Utils.findRequiredViewAsType(source, R.id.tv_discounted_amount, "field 'tvDiscountedAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_topay, "field 'mBtTopay' and method 'onViewClicked'");
    target.mBtTopay = Utils.castView(view, R.id.bt_topay, "field 'mBtTopay'", Button.class);
    btTopayView = view;
    // DebouncingOnClickListener ignores clicks that come straight after an accepted one, so a
    // quick double tap makes one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerView = null;
    target.mTvMoney = null;
    target.tvDiscountedAmount = null;
    target.mBtTopay = null;
    target.mLlBottom = null;

    // Removing the listener stops the button from holding a reference to the activity.
    btTopayView.setOnClickListener(null);
    btTopayView = null;
  }
}
