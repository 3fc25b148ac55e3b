/*
 * Binds one store block of the confirmation page: store name and label, a nested item list with
 * its own adapter, the coupon summary, the item count and the pay price. While binding, it stamps
 * the store code onto each item and caches the selected store coupon on the presenter, which
 * CouponClickListener later reads.
 */
package com.rennofen.user.mrb.contract.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.order.CartOrderConfirmEntity;
import com.rennofen.user.mrb.widgets.MrbTagTextView;
import com.blankj.utilcode.util.CollectionUtils;

import java.util.List;
import com.rennofen.user.mrb.utils.StringFormatUtils;

class OrderListAdapter extends BaseDelegateAdapter {

    final CartOrderConfirmContract.Presenter presenter;
    /**
     * Raw list of ConfirmOrderBean read by position in onBindViewHolder; every bound position must
     * be within it.
     */
    final List confirmOrder;
    /**
     * The clearCart value handed to the item adapter, where 1 hides the quantity steppers.
     */
    final int isClear;

    OrderListAdapter(CartOrderConfirmContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutResId, List data, int viewTypeItem, List confirmOrder, int clearCart) {
        super(context, layoutHelper, layoutResId, data, viewTypeItem);
        this.presenter = presenter;
        this.confirmOrder = confirmOrder;
        isClear = clearCart;

    }

    @Override
    public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CartOrderConfirmEntity.ConfirmOrderBean confirmOrderBean = (CartOrderConfirmEntity.ConfirmOrderBean) confirmOrder.get(position);
        // Blocks that are null or have no items return right after the base bind, so nothing below
        // is set for them.
        if (confirmOrderBean == null || CollectionUtils.isEmpty(confirmOrderBean.getItems())) return;
        TextView titleName = holder.getView(R.id.tv_title_name);
        titleName.setText(confirmOrderBean.getStoreName());
        ((MrbTagTextView) holder.getView(R.id.tv_type)).setType(confirmOrderBean.getStoreLabel());
        RecyclerView rcvItem = holder.getView(R.id.rcv_item);
        RelativeLayout root = holder.getView(R.id.rl_coupon);
        // A new LinearLayoutManager and item adapter are created on every bind, replacing whatever
        // the holder's nested list had.
        LinearLayoutManager layoutManager = new LinearLayoutManager(presenter.getView().getContextActivity());
        rcvItem.setLayoutManager(layoutManager);
        List<CartOrderConfirmEntity.ConfirmOrderBean.ItemsBean> items = confirmOrderBean.getItems();
        int payPrice = confirmOrderBean.getPayPrice();
        if (items == null && items.size() == 0) {
            return;
        }
        // Every item gets the block's storeCode before its adapter is built, because the item
        // adapter and updateCartItem send the store code with quantity changes.
        for (int i = 0; i < items.size(); i++) {
            CartOrderConfirmEntity.ConfirmOrderBean.ItemsBean itemsBean = items.get(i);
            itemsBean.setStoreCode(confirmOrderBean.getStoreCode());
        }
        holder.getView(R.id.tv_project_num).setVisibility(View.VISIBLE);
        BaseAdapter adapter = presenter.initItemAdapter(items, position, isClear);
        rcvItem.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, int viewType, Object data, int position) {
            }
        });
        final TextView moneyTv = holder.getView(R.id.tv_coupon_money);
        int businessCouponButton = confirmOrderBean.getBusinessCouponButton();
        // The coupon row is made visible only when businessCouponButton is 0; otherwise it is
        // hidden.
        if (businessCouponButton == 0) {
            root.setVisibility(View.VISIBLE);
            List<CartOrderConfirmEntity.ConfirmOrderBean.UsableCouponsBean> usableCoupons = confirmOrderBean.getUsableCoupons();
            List<CartOrderConfirmEntity.ConfirmOrderBean.UnusableCouponsBean> unusableCoupons = confirmOrderBean.getUnusableCoupons();
            // The summary counts both lists: 2 usable and 3 unusable coupons show "共5张，2张可用", and
            // no usable coupons show "暂无可用".
            if (usableCoupons != null && usableCoupons.size() > 0) {
                moneyTv.setText(String.format("共%d张，%d张可用",
                        ((unusableCoupons == null ? 0 : unusableCoupons.size()) + usableCoupons.size()), usableCoupons.size()));
                moneyTv.setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_999999));
            } else {
                moneyTv.setText("暂无可用");
                moneyTv.setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_999999));
            }
            // The first usable coupon with onSelect 1 replaces the summary with "- ¥" and its
            // formatted discount in red, and it is stored on the presenter. Later selected coupons
            // are ignored, and a block without one leaves the presenter's earlier value in place.
            if (usableCoupons != null) {
                for (int i = 0; i < usableCoupons.size(); i++) {
                    final CartOrderConfirmEntity.ConfirmOrderBean.UsableCouponsBean usableCouponsBean = usableCoupons.get(i);
                    if (usableCouponsBean.getOnSelect() == 1) {
                        presenter.usableCouponsBean = usableCouponsBean;
                        int discountedAmount = usableCouponsBean.getDiscountedAmount();
                        moneyTv.setText("- ¥" + StringFormatUtils.formatPrice(usableCouponsBean.getDiscountedAmount()));
                        moneyTv.setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_ff0000));
                        break;
                    }
                }
            }
        } else {
            root.setVisibility(View.GONE);
        }
        // The count sums each item's num, so quantities 2 and 3 show "共5件，". The total is the
        // server's payPrice, not recomputed from item prices.
        if (items != null && items.size() > 0) {
            int projectNum = 0;
            for (int i = 0; i < items.size(); i++) {
                CartOrderConfirmEntity.ConfirmOrderBean.ItemsBean itemsBean = items.get(i);
                int num = itemsBean.getNum();
                int price = itemsBean.getPrice();
                projectNum = projectNum + itemsBean.getNum();
            }

            ((TextView) holder.getView(R.id.tv_project_num)).setText(String.format("共%d件，", projectNum));
            holder.setText(R.id.tv_total_price, "¥" + StringFormatUtils.formatPrice(payPrice));
        }

        // The listener is attached even when the coupon row is hidden.
        root.setOnClickListener(new CouponClickListener(this, confirmOrderBean));
    }

}
