/*
 * Lists store coupons and marks the selected one. The selected coupon comes from the constructor
 * or setSelectPosition and is compared by coupon code on each bind to show or hide a marker. Each
 * row then shows the discount, a type label and a validity text. That text depends on the release
 * role, owner operation type and time setting method. A remark depends on the receiving condition.
 */
package com.rennofen.user.mrb.ui.beautysalon.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennofen.user.core.view.adapter.RecyclerBaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.utils.StringFormatUtils;

import java.util.List;

public class ShoppingCouponAdapter extends RecyclerBaseAdapter<StoreCouponBean> {

    /**
     * Null means no selection, and then the marker's visibility is left untouched.
     */
    private StoreCouponBean storeCouponBean;

    public ShoppingCouponAdapter(@NonNull Context context, @NonNull List<StoreCouponBean> dataList) {
        super(context, dataList);
    }

    public ShoppingCouponAdapter(@NonNull Context context, @NonNull List<StoreCouponBean> dataList, StoreCouponBean storeCouponBean) {
        super(context, dataList);
        this.storeCouponBean = storeCouponBean;
    }

    /**
     * Only rows bound after this call reflect the new selection.
     */
    public void setSelectPosition(StoreCouponBean storeCouponBean) {
        this.storeCouponBean = storeCouponBean;
    }

    @Override
    protected void bindDataForView(BaseHolder holder, StoreCouponBean bean, int position) {
        initList(holder, bean, position);
    }

    private void initList(BaseHolder holder, StoreCouponBean bean, int position) {
        if (storeCouponBean != null) {
            // Matching is by coupon code, so two coupons sharing a code would both show the
            // marker.
            if (storeCouponBean.getCouponCode().equals(bean.getCouponCode())) {
                holder.getView(R.id.iv_shopping_coupon).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_shopping_coupon).setVisibility(View.GONE);
            }
        }
        holder.setText(R.id.tv_discountedAmount, StringFormatUtils.formatNumber(bean.getDiscountedAmount()));
        // Type 1 gets the cash voucher label; every other value falls to the spend-and-reduce
        // label.
        if (bean.getCouponType() == 1) {
            holder.setText(R.id.tv_couponType, "代金券");
        } else {
            holder.setText(R.id.tv_couponType, "满减券");
        }

        holder.setText(R.id.tv_coupon_title, bean.getCouponName());
        holder.setText(R.id.tv_releaseName, bean.getReleaseName());
        // Relative validity text appears only when release role and owner operation type are both
        // 1; for example, method 2 with expireDay 7 reads as valid for 7 days starting the day
        // after receipt.
        if (bean.getReleaseRole() == 1) {
            //时间设置方式 1-当日起，2-次日起
            int useTimeSettingMethod = bean.getUseTimeSettingMethod();
            if (bean.getOwnerOperationType() == 1) {
                switch (useTimeSettingMethod) {
                    case 2:
                        holder.setText(R.id.tvendReceiveTime, "领取次日开始" + bean.getExpireDay() + "天内有效");
                        break;
                    case 1:
                        holder.setText(R.id.tvendReceiveTime, "领取当日开始" + bean.getExpireDay() + "天内有效");
                        break;
                    default:
                        holder.setText(R.id.tvendReceiveTime, "有效期至:" + bean.getEndUseTime());
                        break;

                }
            } else {
                holder.setText(R.id.tvendReceiveTime, "有效期至:" + bean.getEndUseTime());
            }
        } else {
            // Any other release role shows the receive deadline rather than the use deadline.
            holder.setText(R.id.tvendReceiveTime, "有效期至:" + bean.getEndReceiveTime());
        }
        // Made visible first because a reused row may have been left invisible by the last branch
        // below.
        holder.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
        if (bean.getReceivingCondition() == 2) {
            holder.setText(R.id.tv_remark, "消费满" + StringFormatUtils.formatNumber(bean.getReceivingConditionAmount()) + "可领取");
        } else if (bean.getReceivingCondition() == 3) {
            holder.setText(R.id.tv_remark, "购买指定项目领取");
        } else {
            // INVISIBLE rather than GONE keeps the remark's space in the layout.
            holder.getView(R.id.tv_remark).setVisibility(View.INVISIBLE);
        }
    }


    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_shopping_coupon_item, parent, false);
        return new BaseHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
