/*
 * Shows a store's coupons as RecyclerView rows, one adp_project_coupon layout per StoreCouponBean.
 * The base adapter calls bindDataForView for each row. That method fills in the amount, title and
 * issuer, then uses the bean's integer codes to pick a validity line, a coupon type label and an
 * optional claim condition. setDataChange swaps the whole list and redraws every row.
 */
package com.rennofen.user.mrb.ui.beautysalon.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.utils.StringFormatUtils;

import java.util.List;

public class ProjectCouponAdapter extends RecyclerBaseAdapter<StoreCouponBean> {
    public ProjectCouponAdapter(@NonNull Context context, @NonNull List<StoreCouponBean> list) {
        super(context, list);
    }

    /**
     * Clears and refills the adapter's own list, which is the same list object given to the
     * constructor, so a caller holding that list sees it change too; every row is then rebound.
     */
    public void setDataChange(List<StoreCouponBean> list) {
        getDataList().clear();
        getDataList().addAll(list);

        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.adp_project_coupon, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    protected void bindDataForView(ViewHolder holder, StoreCouponBean data, int position) {
        TextView tv_discountedAmount = holder.getView(R.id.tv_discountedAmount);
        TextView tv_couponType = holder.getView(R.id.tv_couponType);
        TextView tv_remark = holder.getView(R.id.tv_remark);
        TextView tv_coupon_title = holder.getView(R.id.tv_coupon_title);
        TextView tv_releaseName = holder.getView(R.id.tv_releaseName);
        TextView tv_endReceiveTime = holder.getView(R.id.tvendReceiveTime);

        tv_discountedAmount.setText(StringFormatUtils.formatNumber(data.getDiscountedAmount()));//代金券面额
        tv_coupon_title.setText(data.getCouponName());//标题
        tv_releaseName.setText(data.getReleaseName());
        // Release role 1 builds the validity text from useTimeSettingMethod. Method 1 with
        // expireDay 7 gives 领取当日开始7天内有效, method 2 counts from the next day, and any other method
        // shows endUseTime. Every other role shows endReceiveTime.
        if (data.getReleaseRole() == 1) {
            switch (data.getUseTimeSettingMethod()) {
                case 1:
                    holder.setText(R.id.tvendReceiveTime, "领取当日开始" + data.getExpireDay() + "天内有效");
                    break;
                case 2:
                    holder.setText(R.id.tvendReceiveTime, "领取次日开始" + data.getExpireDay() + "天内有效");
                    break;
                default:
                    holder.setText(R.id.tvendReceiveTime, "有效期至:" + data.getEndUseTime());
                    break;
            }
        } else {
            holder.setText(R.id.tvendReceiveTime, "有效期至:" + data.getEndReceiveTime());
        }

        // Only type 1 is labelled a voucher; every other type value falls through to the
        // full-reduction label.
        if (data.getCouponType() == 1) {
            tv_couponType.setText("代金券");
        } else {
            tv_couponType.setText("满减券");
        }

        // Condition 2 shows the minimum spend, with the amount passed through formatNumber. The
        // else branch hides the remark so that a recycled row does not keep an earlier coupon's
        // text.
        if (data.getReceivingCondition() == 2) {
            tv_remark.setText("消费满" + StringFormatUtils.formatNumber(data.getReceivingConditionAmount()) + "可领取");
            tv_remark.setVisibility(View.VISIBLE);
        } else {
            tv_remark.setVisibility(View.GONE);
        }
    }
}
