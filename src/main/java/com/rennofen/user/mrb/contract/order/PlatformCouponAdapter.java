/*
 * Binds the platform coupon row. It shows how many usable platform coupons exist, or "暂无可用". If
 * one is marked onSelect 1, it shows that coupon's discount in red and caches it on the presenter
 * for PlatformCouponClickListener.
 */
package com.rennofen.user.mrb.contract.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.order.CartOrderConfirmEntity;

import java.util.List;
import com.rennofen.user.mrb.utils.StringFormatUtils;

class PlatformCouponAdapter extends BaseDelegateAdapter {

    final CartOrderConfirmContract.Presenter presenter;
    /**
     * Usable platform coupons. The list must be non-null because isEmpty and size are called
     * without a check, and it is passed whole to the picker.
     */
    final List platformCoupons;

    PlatformCouponAdapter(CartOrderConfirmContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutResId, int normal, int viewTypeItem, List usablePlatformCoupons) {
        super(context, layoutHelper, layoutResId, normal, viewTypeItem);
        this.presenter = presenter;
        platformCoupons = usablePlatformCoupons;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Positions beyond a non-empty list bind nothing after the base bind.
        if (!platformCoupons.isEmpty() && platformCoupons.size() <= position) return;
        View root = holder.getView(R.id.rl_platform_coupon);
        final TextView platformMoneyTv = holder.getView(R.id.tv_platform_coupon_money);

        // Example: three usable coupons show "3张可用" in grey before any selected one is applied.
        if (platformCoupons.size() > 0) {
            platformMoneyTv.setText(String.format("%d张可用", platformCoupons.size()));
        } else {
            platformMoneyTv.setText("暂无可用");
        }
        platformMoneyTv.setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_999999));
        // Only the first coupon with onSelect 1 is used; if none is selected, the presenter's
        // cached coupon is left as it was, not cleared.
        for (int i = 0; i < platformCoupons.size(); i++) {
            if (((CartOrderConfirmEntity.UsablePlatformCouponsBean)platformCoupons.get(i)).getOnSelect() == 1) {
                presenter.mPlatformCouponEntity = (CartOrderConfirmEntity.UsablePlatformCouponsBean) platformCoupons.get(i);
                int discountedAmount = presenter.mPlatformCouponEntity.getDiscountedAmount();
                platformMoneyTv.setText("- ¥" + StringFormatUtils.formatPrice(discountedAmount));
                platformMoneyTv.setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_ff0000));
                break;
            }
        }
        // A new click listener is set on each bind; it reads the list and the cached coupon at
        // click time, not bind time.
        root.setOnClickListener(new PlatformCouponClickListener(this));
    }
}
