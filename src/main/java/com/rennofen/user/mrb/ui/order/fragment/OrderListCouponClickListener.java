/*
 * Opens the coupon list route for one order in the order list, passing that order's orderNo and
 * storeCode; the adapter reference is kept but not read here.
 */
package com.rennofen.user.mrb.ui.order.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.order.OrderInfoBean;

class OrderListCouponClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final OrderInfoBean orderInfoBean;

    OrderListCouponClickListener(OrderListAdapter adapter, OrderInfoBean orderInfoBean) {
        this.adapter = adapter;
        this.orderInfoBean = orderInfoBean;
    }

    @Override
    public void onClick(View v) {
        // No click aspect wraps this listener, so each tap navigates directly.
        ARouter.getInstance()
                .build("/order/get_coupon_list")
                .withString("orderNo", orderInfoBean.getOrderNo())
                .withString("storeCode", orderInfoBean.getStoreCode())
                .navigation();
    }
}
