/*
 * Binds one card per order: status text and color, the visible action buttons, an optional
 * selection checkbox, a price line and a nested list of the order's services. It reads orders from
 * the fragment's mDataLists and selection list, and writes the first chat button and its position
 * back into the fragment. On each bind it wires a fresh listener to every button, so each listener
 * holds the order of the row it was bound to.
 */
package com.rennofen.user.mrb.ui.order.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.order.OrderInfoBean;
import com.rennofen.user.mrb.entity.order.ProjectInfoBean;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.rennofen.user.mrb.widgets.MrbTagTextView;
import com.rennofen.user.mrb.widgets.SpannableTextView;

import java.util.List;

class OrderListAdapter extends BaseDelegateAdapter{
        /**
     * @param context           上下文对象
     * @param helper            布局管理辅助
     * @param layoutResId       不同的布局 ID
     * @param list              list 内的数据集合
     * @param type              对应不同的 Entity 类型
     */

    OrderListAdapter(ProjectOrderListFragment projectOrderListFragment, Context context, LayoutHelper helper, int layoutResId, List list, int type) {
        super(context, helper, layoutResId, list, type);
        fragment=projectOrderListFragment;
    }

    /**
     * Gives the listeners in this package the fragment's data, selection state and popup and
     * dialog methods.
     */
    final ProjectOrderListFragment fragment;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Indexes mDataLists by adapter position; this works because the fragment passes that same
        // list to the constructor.
        OrderInfoBean orderInfoBean = fragment.mDataLists.get(position);

        // Holders are reused, so the color, the pay-list hint and the checkbox are reset here
        // before the state branches set them. Without this reset, a recycled card would keep the
        // previous order's look.
        holder.setTextColor(R.id.tv_status, R.color.text_orange);
        holder.setVisible(R.id.tv_paylist, false);
        ((CheckBox) holder.getView(R.id.cb_check)).setChecked(false);
        ((CheckBox) holder.getView(R.id.cb_check)).setVisibility(View.GONE);
        // State 0 is awaiting payment. It is the only state that shows the cancel and pay buttons
        // and can show the checkbox.
        if (orderInfoBean.getState() == 0) {
            holder.setText(R.id.tv_status, "待付款")
                    .setVisible(R.id.bt_select_service, true)
                    .setVisible(R.id.bt_cancel_order, true)
                    .setVisible(R.id.bt_pay, true);
            // The checkbox appears only in the list created with status 0. It is ticked when this
            // order's number matches any order in the fragment's selected list.
            if (fragment.status == 0) {
                ((CheckBox) holder.getView(R.id.cb_check)).setVisibility(View.VISIBLE);
            }
            for (OrderInfoBean info : fragment.orderInfoBeanList) {
                if (info.getOrderNo().equals(orderInfoBean.getOrderNo())) {
                    ((CheckBox) holder.getView(R.id.cb_check)).setChecked(true);
                }
            }
            if (orderInfoBean.getTips()) {
                holder.setVisible(R.id.tv_paylist, true);
            }
        } else if (orderInfoBean.getState() == 30) {
            // Cancelled orders (state 30) use the hint color; every other state keeps orange.
            holder.setTextColor(R.id.tv_status, R.color.text_hint);
            holder.setText(R.id.tv_status, "交易取消")
                    .setVisible(R.id.bt_select_service, true)
                    .setVisible(R.id.bt_cancel_order, false)
                    .setVisible(R.id.bt_pay, false);

        } else if (orderInfoBean.getState() == 1) {
            holder.setText(R.id.tv_status, "已付款")
                    .setVisible(R.id.bt_select_service, true)
                    .setVisible(R.id.bt_cancel_order, false)
                    .setVisible(R.id.bt_pay, false);
        } else if (orderInfoBean.getState() == 10) {
            holder.setText(R.id.tv_status, "交易完成")
                    .setVisible(R.id.bt_select_service, true)
                    .setVisible(R.id.bt_cancel_order, false)
                    .setVisible(R.id.bt_pay, false);
        } else {
            // Any state not matched above gets the same label and buttons as state 1.
            holder.setText(R.id.tv_status, "已付款")
                    .setVisible(R.id.bt_select_service, true)
                    .setVisible(R.id.bt_cancel_order, false)
                    .setVisible(R.id.bt_pay, false);

        }

        // Records the first chat button bound, and its position, in the fragment. The field is
        // filled only while it is null and is never cleared here.
        if (fragment.order_guide2 == null) {
            fragment.order_guide2 = holder.getView(R.id.bt_select_service);
            fragment.order_guide2_pos = position;
        }
        ((MrbTagTextView) holder.getView(R.id.tv_type)).setType(orderInfoBean.getLabelType());
        holder.setText(R.id.tv_name, orderInfoBean.getStoreName());
        holder.getView(R.id.tv_name).setOnClickListener(new OrderStoreClickListener(this, orderInfoBean));

        // The money line is rebuilt on each bind: clear() drops the previous order's spans before
        // the total, the orange discount and the pay price are appended.
        SpannableTextView stv_money = holder.getView(R.id.stv_money);
        stv_money.clear();
        stv_money.appendText("总价 ");
        stv_money.appendText(StringFormatUtils.formatYuan(orderInfoBean.getTotalPrice()));
        stv_money.appendText(", 已优惠");
        stv_money.appendText(new SpannableTextView.Builder()
                .setText(StringFormatUtils.formatNumber(orderInfoBean.getDiscountPrice()))
                .setColor(Color.parseColor("#FE8100")));
        // States 1, 10 and 40 read "实付款". Every other state, including cancelled, reads "需付款".
        if (orderInfoBean.isPaidState()) {
            stv_money.appendText("元  实付款 ¥");
        } else {
            stv_money.appendText("元  需付款 ¥");
        }
        // Only the pay price span sets a text size (14).
        stv_money.appendText(new SpannableTextView.Builder()
                .setText(StringFormatUtils.formatNumber(orderInfoBean.getPayPrice()))
                .setTextSize(14));
        // The coupon button shows only when the order reports that a coupon can be received.
        holder.setVisible(R.id.bt_get_coupon, orderInfoBean.isCanReceiveCoupon());
        holder.getView(R.id.bt_get_coupon).setOnClickListener(new OrderListCouponClickListener(this, orderInfoBean));
        holder.getView(R.id.bt_select_service).setOnClickListener(new ChatClickListener(this, orderInfoBean));
        ImageView ivCancel = holder.getView(R.id.bt_cancel_order);
        ivCancel.setOnClickListener(new CancelOrderClickListener(this, orderInfoBean, ivCancel));
        holder.getView(R.id.bt_pay).setOnClickListener(new PayClickListener(this, orderInfoBean));
        holder.getView(R.id.cb_check).setOnClickListener(new CheckClickListener(this, orderInfoBean));

        // Each bind gives the nested list a new layout manager and a new ProjectInfoAdapter, built
        // from this order's items, its state and this position.
        RecyclerView recyclerView = holder.getView(R.id.rcv_item);
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        //int status, int pos, String orderNo
        BaseAdapter<ProjectInfoBean> itemAdapter = fragment.initItemAdapter(orderInfoBean.getItems(), orderInfoBean.getState(), position, orderInfoBean.getOutTradeNo());
        recyclerView.setAdapter(itemAdapter);
        // Row taps in the nested list open this order's detail, not the single service's.
        itemAdapter.setOnItemClickListener(new OrderItemClickListener(this, orderInfoBean));
    }


}
