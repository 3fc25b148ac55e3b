/*
 * Opens the salon home route for the store that owns an order, passing the order's store code,
 * when the store name on an order card is tapped. A new instance is created on every bind.
 */
package com.rennofen.user.mrb.ui.order.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.order.OrderInfoBean;

class OrderStoreClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final OrderInfoBean orderInfoBean;



    OrderStoreClickListener(OrderListAdapter adapter, OrderInfoBean orderInfoBean) {
        this.adapter = adapter;
        this.orderInfoBean = orderInfoBean;
    }



    @Override
    public void onClick(View v) {
        ARouter.getInstance()
                .build("/beautysalon/home")
                .withString("storeCode", orderInfoBean.getStoreCode())
                .navigation();
    }
}
