/*
 * Binds the coupon-list screen's title bar, content layout and list into the activity, and sends
 * taps on the "more" button to the activity's onClick. unbind clears the three fields and detaches
 * that one listener, and it may run only once.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class OrderGetCouponListActivity_ViewBinding implements Unbinder {
  private OrderGetCouponListActivity target;

  /**
   * btn_more is bound for clicks only and has no field on the target, so this reference is the
   * only way unbind can reach it.
   */
  private View btnMoreView;

  @UiThread
  public OrderGetCouponListActivity_ViewBinding(OrderGetCouponListActivity target) {
    // Uses the decor view as the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderGetCouponListActivity_ViewBinding(final OrderGetCouponListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Uses findRequiredView with no cast, because no field receives the view; a missing id still
    // throws.
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onClick'");
    btnMoreView = view;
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
    OrderGetCouponListActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.llContent = null;
    target.mRecyclerView = null;

    // Detaching the listener releases the captured activity from the view.
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
