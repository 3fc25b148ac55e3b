/*
 * Binds the single pay-success header and wires its reserve and order-list buttons. Each button
 * gets a new listener that holds this adapter and reads the presenter and order from its fields
 * only when clicked.
 */
package com.rennofen.user.mrb.contract.order;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.order.OrderInfoBean;

 class PaySuccessHeadAdapter extends BaseDelegateAdapter {
	final  PaySuccessContract.Presenter presenter;
	final OrderInfoBean orderInfoBean;

	PaySuccessHeadAdapter(PaySuccessContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count,
                                  int viewType, OrderInfoBean orderInfoBean) {
		super(context, layoutHelper, layoutId, count, viewType);
		this.presenter = presenter;
		this.orderInfoBean = orderInfoBean;
	}

	@Override
	public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		// With no order, neither button gets a listener, so their clicks do nothing. This also
		// lets both listeners read orderInfoBean without a null check.
		if (this.orderInfoBean == null) {
			return;
		}
		holder.getView(R.id.tv_to_reserve).setOnClickListener(new PaySuccessReserveClickListener(this));
		holder.getView(R.id.tv_to_order).setOnClickListener(new PaySuccessOrderListClickListener(this));
	}
}
