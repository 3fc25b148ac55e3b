/*
 * Binds OrderConfirmCouponListActivity's title bar, recycler view and btn_more button to its
 * fields, and forwards button clicks to onClick along with the clicked view. unbind nulls the
 * fields and detaches the listener, and it works only once per binding.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class OrderConfirmCouponListActivity_ViewBinding implements Unbinder {
  private OrderConfirmCouponListActivity target;

  private View btnMoreView;

  @UiThread
  public OrderConfirmCouponListActivity_ViewBinding(OrderConfirmCouponListActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmCouponListActivity_ViewBinding(final OrderConfirmCouponListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The layout id btn_more feeds the field btnUnUse. Both names must stay in step when either
    // the layout or the field changes.
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnUnUse' and method 'onClick'");
    target.btnUnUse = Utils.castView(view, R.id.btn_more, "field 'btnUnUse'", Button.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so that onClick can branch on its id.
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmCouponListActivity target = this.target;
    // Calling unbind again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerView = null;
    target.btnUnUse = null;

    // Detaching the listener drops the button's reference to the activity.
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
