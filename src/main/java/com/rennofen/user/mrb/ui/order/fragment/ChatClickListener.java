/*
 * Opens the chat screen for an order's store when the card's service button is tapped. It passes
 * the store name and the order's IM chat code.
 */
package com.rennofen.user.mrb.ui.order.fragment;

import android.view.View;

import com.rennofen.user.mrb.entity.order.OrderInfoBean;
import com.rennofen.user.mrb.ui.newmsg.act.ChatActivity;

class ChatClickListener implements View.OnClickListener {
    final OrderInfoBean orderInfoBean;
    final OrderListAdapter adapter;

    ChatClickListener(OrderListAdapter adapter, OrderInfoBean orderInfoBean) {
        this.adapter = adapter;
        this.orderInfoBean = orderInfoBean;
    }

    @Override
    public void onClick(View v) {
        ChatActivity.startActivity(orderInfoBean.getStoreName(), orderInfoBean.getImChatCode());
    }
}
