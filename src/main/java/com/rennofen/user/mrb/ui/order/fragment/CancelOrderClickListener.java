/*
 * Forwards a tap on an order's cancel button to the fragment's cancel popup. It passes the order
 * number, the button itself as the popup's anchor, and the order's tips flag, which picks the
 * cancel dialog variant.
 */
package com.rennofen.user.mrb.ui.order.fragment;

import android.view.View;
import android.widget.ImageView;

import com.rennofen.user.mrb.entity.order.OrderInfoBean;

class CancelOrderClickListener implements View.OnClickListener {
    final OrderInfoBean orderInfoBean;
    final OrderListAdapter adapter;
    final ImageView cancelButton;

    CancelOrderClickListener(OrderListAdapter adapter, OrderInfoBean orderInfoBean, ImageView cancelButton) {
        this.adapter = adapter;
        this.orderInfoBean = orderInfoBean;
        this.cancelButton = cancelButton;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.showCancelOrderWindow(orderInfoBean.getOrderNo(), cancelButton, orderInfoBean.getTips());

    }
}
