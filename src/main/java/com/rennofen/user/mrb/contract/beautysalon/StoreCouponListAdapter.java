/*
 * Binds one coupon row from a StoreCouponBean: amount, type, title, issuer, validity and condition
 * texts, which buttons and remarks show, and three click listeners. Each listener carries the
 * adapter, the coupon and sometimes its position, and reaches back through the presenter field to
 * claim a coupon or read the store code. Rows are read from the array list, and the presenter's
 * initCoupon passes the same list object as the base class's data.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.content.Context;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.utils.StringFormatUtils;

import java.util.List;

class StoreCouponListAdapter extends BaseDelegateAdapter {
    final StoreCouponListContract.Presenter presenter;
    /**
     * Rows are read from here by position and each entry is cast to StoreCouponBean, so it may
     * hold only that type or nulls.
     */
    final List array;

    StoreCouponListAdapter(StoreCouponListContract.Presenter presenter, Context ctx, LayoutHelper helper, int layoutId, List data, int viewTypeItem, List array) {
        super(ctx, helper, layoutId, data, viewTypeItem);
        this.presenter = presenter;
        this.array = array;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        final StoreCouponBean storeCouponBean = (StoreCouponBean) array.get(position);
        // A null entry returns before any text, visibility or listener is set here, so the row
        // keeps whatever the base binding and any earlier use of this holder left.
        if (storeCouponBean == null) return;
        holder.setText(R.id.tv_discountedAmount, StringFormatUtils.formatNumber(storeCouponBean.getDiscountedAmount()));
        // Only type 1 gets the voucher label; every other value, 0 included, falls to the
        // full-reduction label.
        if (storeCouponBean.getCouponType() == 1) {// 1代金券
            holder.setText(R.id.tv_couponType, "代金券");
        } else {//玩就是满减券
            holder.setText(R.id.tv_couponType, "满减券");
        }
        holder.setText(R.id.tv_coupon_title, storeCouponBean.getCouponName());
        holder.setText(R.id.tv_releaseName, storeCouponBean.getReleaseName());

        ////判断是否是平台券
        if (storeCouponBean.getReleaseRole() == 1) {
            ///如果是平台券  判断自行领取券有效期开始时间
            int useTimeSettingMethod = storeCouponBean.getUseTimeSettingMethod();
            // 使用时间设置方式 0 固定时间 1领取当天起 2领取次日起
            if (storeCouponBean.getOwnerOperationType() == 1) {//自行领取才需要设置
                // For release role 1 coupons with owner type 1, methods 1 and 2 show a day count
                // from getExpireDay; for example, method 2 with 7 days gives the next-day text
                // ending in 7天内有效. Any other method shows the end use date.
                if (useTimeSettingMethod == 1) {//领取当天起
                    holder.setText(R.id.tvendReceiveTime, "领取当日开始" + storeCouponBean.getExpireDay() + "天内有效");
                } else if (useTimeSettingMethod == 2) {//领取次日起
                    holder.setText(R.id.tvendReceiveTime, "领取次日开始" + storeCouponBean.getExpireDay() + "天内有效");
                } else {
                    holder.setText(R.id.tvendReceiveTime, "有效期至:" + storeCouponBean.getEndUseTime());
                }
            } else {
                holder.setText(R.id.tvendReceiveTime, "有效期至:" + storeCouponBean.getEndUseTime());
            }
        } else {
            // Coupons with any release role other than 1 show the end of the receiving window
            // rather than the end of use.
            holder.setText(R.id.tvendReceiveTime, "有效期至:" + storeCouponBean.getEndReceiveTime());
        }

        // Hidden on every bind because holders are recycled; only owner type 3 below makes it
        // visible again.
        holder.getView(R.id.tv_receive_Continue).setVisibility(View.GONE);
        int receivingCondition = storeCouponBean.getReceivingCondition();
//            领取条件 1不限 2满额可领 3指定项目可领
        switch (receivingCondition) {
            // Every branch sets the remark's visibility, so a recycled row never keeps a stale
            // remark. Case 2 formats the threshold with the same formatter as the discount amount.
            case 1:
                holder.getView(R.id.tv_remark).setVisibility(View.GONE);
                break;
            case 2:
                holder.setText(R.id.tv_remark, "消费满" + StringFormatUtils.formatNumber(storeCouponBean.getReceivingConditionAmount()) + "可领取");
                holder.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.setText(R.id.tv_remark, "购买指定项目领取");
                holder.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
                break;
            default:
                holder.getView(R.id.tv_remark).setVisibility(View.GONE);
                break;
        }
        int ownerOperationType = storeCouponBean.getOwnerOperationType();
        // Runs after the condition switch, so for type 4 the remark set above is replaced by the
        // already-claimed text and forced visible. Values outside 1 to 4 leave tv_receive with
        // whatever text it last had.
        switch (ownerOperationType) {
            case 1://自行领取  免费领取
                holder.setText(R.id.tv_receive, "免费领取");
                break;
            case 2://去购买
                holder.setText(R.id.tv_receive, "去购买");
                break;
            case 3://连续领取
                holder.setText(R.id.tv_receive, "去使用");
                holder.getView(R.id.tv_receive_Continue).setVisibility(View.VISIBLE);
                break;
            case 4://已领取
                holder.setText(R.id.tv_receive, "去使用");
                holder.setText(R.id.tv_remark, "已领取");
                holder.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
                break;
        }
        // New listeners on each bind, so clicks act on the bean and position bound to this holder
        // now, not a recycled one.
        holder.getView(R.id.tv_receive_Continue).setOnClickListener(new StoreCouponContinueClickListener(this, storeCouponBean, position));
        holder.getView(R.id.tv_receive).setOnClickListener(new StoreCouponReceiveClickListener(this, storeCouponBean, position));
        holder.getItemView().setOnClickListener(new StoreCouponDetailClickListener(this, storeCouponBean));
    }
}
