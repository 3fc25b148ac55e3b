/*
 * Opens the order detail route when any service row inside an order's nested list is tapped. It
 * ignores the clicked position and item and always sends the order number captured at bind time,
 * so every row of one order leads to the same page.
 */
package com.rennofen.user.mrb.ui.order.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.mrb.entity.order.OrderInfoBean;

class OrderItemClickListener implements BaseAdapter.OnRecyclerViewItemClickListener {
    final OrderInfoBean orderInfoBean;
    final OrderListAdapter adapter;

    OrderItemClickListener(OrderListAdapter adapter, OrderInfoBean orderInfoBean) {
        this.adapter = adapter;
        this.orderInfoBean = orderInfoBean;
    }

    @Override
    public void onItemClick(View v, int position, Object item, int tag) {
        ARouter.getInstance().build("/project/order_detail")
                .withString("orderNo", orderInfoBean.getOrderNo())
                .navigation();
    }
}
