/*
 * Binds the order-detail screen's views into fields of OrderDetailActivity and sends taps on six
 * of them to the activity's onClick, then undoes all of it in unbind. The constructor finds each
 * view by id under a root view and casts it to the field's type. It keeps its own reference to
 * each clickable view so unbind can detach the listener after the activity's fields are cleared.
 * The target field doubles as the bound flag, so unbind may run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which makes any second unbind call throw.
   */
  private OrderDetailActivity target;

  /**
   * Held apart from the target's field so the listener can still be removed after unbind nulls the
   * target's fields; the five fields below serve the same purpose.
   */
  private View btCancelOrderView;

  private View btDeleteOrderView;

  private View btGetCouponView;

  private View btPayView;

  private View btBuyAgainView;

  private View btAddCartView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches from the window's decor view, so any id in the activity's content is found; the
    // content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Lookup and cast are separate steps so the one view is both stored in the field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.bt_cancel_order, "field 'btCancelOrder' and method 'onClick'");
    // Cast to TextView here; only btGetCoupon below is cast to Button, so the layout must use
    // matching widget types.
    target.btCancelOrder = Utils.castView(view, R.id.bt_cancel_order, "field 'btCancelOrder'", TextView.class);
    btCancelOrderView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so a
    // fast double tap produces a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six controls share one onClick, so the activity must tell them apart by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delete_order, "field 'btDeleteOrder' and method 'onClick'");
    target.btDeleteOrder = Utils.castView(view, R.id.bt_delete_order, "field 'btDeleteOrder'", TextView.class);
    btDeleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_get_coupon, "field 'btGetCoupon' and method 'onClick'");
    target.btGetCoupon = Utils.castView(view, R.id.bt_get_coupon, "field 'btGetCoupon'", Button.class);
    btGetCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onClick'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", TextView.class);
    btPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_buy_again, "field 'btBuyAgain' and method 'onClick'");
    target.btBuyAgain = Utils.castView(view, R.id.bt_buy_again, "field 'btBuyAgain'", TextView.class);
    btBuyAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_add_cart, "field 'btAddCart' and method 'onClick'");
    target.btAddCart = Utils.castView(view, R.id.bt_add_cart, "field 'btAddCart'", TextView.class);
    btAddCartView = view;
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
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so a call that re-enters unbind hits the guard above.
    this.target = null;

    target.titleBar = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.btCancelOrder = null;
    target.btDeleteOrder = null;
    target.btGetCoupon = null;
    target.btPay = null;
    target.btBuyAgain = null;
    target.btAddCart = null;

    // Removing the listener drops the view's link to the anonymous listener, which captures the
    // target activity.
    btCancelOrderView.setOnClickListener(null);
    btCancelOrderView = null;
    btDeleteOrderView.setOnClickListener(null);
    btDeleteOrderView = null;
    btGetCouponView.setOnClickListener(null);
    btGetCouponView = null;
    btPayView.setOnClickListener(null);
    btPayView = null;
    btBuyAgainView.setOnClickListener(null);
    btBuyAgainView = null;
    btAddCartView.setOnClickListener(null);
    btAddCartView = null;
  }
}
