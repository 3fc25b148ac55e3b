/*
 * Handles the pay button of an unpaid order. An order with the tips flag set opens a dialog built
 * from its order number and platform number. Any other order goes to the payment route with its
 * platform number, pay price and order number.
 */
package com.rennofen.user.mrb.ui.order.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.order.OrderInfoBean;

class PayClickListener implements View.OnClickListener {
    final OrderInfoBean orderInfoBean;
    final OrderListAdapter adapter;

    PayClickListener(OrderListAdapter adapter, OrderInfoBean orderInfoBean) {
        this.adapter = adapter;
        this.orderInfoBean = orderInfoBean;
    }



    @Override
    public void onClick(View v) {
        // The same tips flag also makes the adapter show tv_paylist on this card.
        if (orderInfoBean.getTips()) {

            OrderPayedListDialog.newInstance(orderInfoBean.getOrderNo(), orderInfoBean.getPlatformNo()).show(adapter.fragment.getActivity().getSupportFragmentManager());
        } else {
            ARouter.getInstance().build("/order/order_pay")
                    .withString("platformNo", orderInfoBean.getPlatformNo())
                    .withDouble("payPrice", orderInfoBean.getPayPrice())
                    .withString("orderNo", orderInfoBean.getOrderNo()).navigation();
        }
    }
}
