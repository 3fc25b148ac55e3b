/*
 * Binds the activity's title bar, RecyclerView and btn_more button by id and routes button clicks
 * through a debouncing listener to the activity's onClick. unbind reverses all of it. The button
 * view is kept in its own field so unbind can detach its listener after the activity's fields are
 * cleared.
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

public class OrderPlatformCouponListActivity_ViewBinding implements Unbinder {
  private OrderPlatformCouponListActivity target;

  private View btnUnUseView;

  @UiThread
  public OrderPlatformCouponListActivity_ViewBinding(
      OrderPlatformCouponListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPlatformCouponListActivity_ViewBinding(final OrderPlatformCouponListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong class fails here instead of
    // leaving the field null.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnUnUse' and method 'onClick'");
    target.btnUnUse = Utils.castView(view, R.id.btn_more, "field 'btnUnUse'", Button.class);
    btnUnUseView = view;
    // DebouncingOnClickListener filters rapid repeat taps before onClick runs, in addition to
    // whatever ClickAspect does afterwards.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPlatformCouponListActivity target = this.target;
    // target doubles as the bound flag. It is nulled first, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mRecyclerView = null;
    target.btnUnUse = null;

    btnUnUseView.setOnClickListener(null);
    btnUnUseView = null;
  }
}
