/*
 * Posts the tapped order on RxBus under TAG_SELECT_ORDER when its checkbox is clicked. The ticks
 * shown in the list come back through the fragment's TAG_SELECT_ORDER_REFLUSH subscriber, which
 * replaces the selected list.
 */
package com.rennofen.user.mrb.ui.order.fragment;

import android.view.View;

import com.rennofen.user.mrb.entity.order.OrderInfoBean;
import com.hwangjr.rxbus.RxBus;

class CheckClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final OrderInfoBean orderInfoBean;

    CheckClickListener(OrderListAdapter adapter, OrderInfoBean orderInfoBean) {
        this.adapter = adapter;
        this.orderInfoBean = orderInfoBean;
    }

    @Override
    public void onClick(View v) {
        RxBus.get().post("TAG_SELECT_ORDER", orderInfoBean);

    }
}
