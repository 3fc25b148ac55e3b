/*
 * Binds one coupon cell in a store's horizontal coupon row: its width, the value and rule texts by
 * coupon type, the validity line, the receiving-condition tag, the button label, and finally the
 * click listeners. The owner operation type sets both the button label here and the action
 * ActionClickListener takes. presenter, storeCode and position are read by the listeners when a
 * cell is tapped.
 */
package com.rennofen.user.mrb.contract.coupon;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

class CouponItemAdapter extends BaseAdapter<StoreCouponBean> {
    final CouponContract.Presenter presenter;
    final String storeCode;
    /**
     * Position of the owning store row in the outer list, the key the presenter uses in
     * mAdapterMap.
     */
    final int position;
    CouponItemAdapter(CouponContract.Presenter presenter, List couponList, int layoutRes, int position,String storeCode) {
        super(couponList, layoutRes);
        this.presenter = presenter;
        this.position = position;
        this.storeCode = storeCode;
    }

    @Override
    protected void convert(BaseHolder holder, StoreCouponBean couponEntity) {
        // A null coupon returns before any text or listener is set, so the reused cell keeps what
        // its previous binding set.
        if (couponEntity == null) return;
        RelativeLayout rl_item = holder.getView(R.id.ll_item);
        ViewGroup.LayoutParams params = rl_item.getLayoutParams();
        // The card width is computed here, ScreenUtils.getScreenWidth() minus SizeUtils.dp2px(40), rather than taken from
        // the layout file, so every card gets the same width.
        params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(40);
        rl_item.setLayoutParams(params);
        // Amounts are cast to int for display, so 49.9 shows as 49. Other coupon types leave these
        // four texts as a previous binding set them.
        if (couponEntity.getCouponType() == 1) {
            holder.setText(R.id.tv_coupon_worth,""+(int)couponEntity.getDiscountedAmount());
            holder.setText(R.id.tv_coupon_reminder,"代金券");
            holder.setText(R.id.tv_coupon_rule,couponEntity.getCouponName());
            holder.setText(R.id.tv_coupon_range,couponEntity.getReleaseName());
        } else if (couponEntity.getCouponType() == 2) {
            holder.setText(R.id.tv_coupon_worth,""+(int)couponEntity.getDiscountedAmount());
            holder.setText(R.id.tv_coupon_reminder,"满减券");
            // Example: an over-sum of 199.5 is cast to 199 and shows as 满199可用.
            holder.setText(R.id.tv_coupon_rule,String.format("满%s可用",(int)couponEntity.getOverSum()));
            holder.setText(R.id.tv_coupon_range,couponEntity.getReleaseName());
        }

        // For release role 1 with owner operation type 1, time-setting method 1 counts expireDay
        // days from the day of receipt, method 2 from the next day, and any other method shows the
        // end use time. Other type values show the end use time; other roles show the end receive
        // time.
        if (couponEntity.getReleaseRole() == 1){
            int useTimeSettingMethod = couponEntity.getUseTimeSettingMethod();

            if (couponEntity.getOwnerOperationType() == 1) {
                switch (useTimeSettingMethod) {
                    case 1:
                        holder.setText(R.id.tv_coupon_time, "领取当日开始" + couponEntity.getExpireDay() + "天内有效");
                        break;
                    case 2:
                        holder.setText(R.id.tv_coupon_time, "领取次日开始" + couponEntity.getExpireDay() + "天内有效");
                        break;
                    default:
                        holder.setText(R.id.tv_coupon_time,"有效期至" + couponEntity.getEndUseTime());
                }
            } else {
                holder.setText(R.id.tv_coupon_time,"有效期至" + couponEntity.getEndUseTime());
            }
        } else {
            holder.setText(R.id.tv_coupon_time,"有效期至" + couponEntity.getEndReceiveTime());
        }

        // Conditions other than 1 to 3 leave tv_tag as a previous binding set it. The owner
        // operation type below may still override it.
        if (couponEntity.getReceivingCondition() == 1) {
            holder.setVisible(R.id.tv_tag,false);
        } else if (couponEntity.getReceivingCondition() == 2) {
            holder.setVisible(R.id.tv_tag,true);
            holder.setText(R.id.tv_tag,"消费满"+(int)couponEntity.getReceivingConditionAmount()+"可领取");
        } else if (couponEntity.getReceivingCondition() == 3) {
            holder.setVisible(R.id.tv_tag,true);
            holder.setText(R.id.tv_tag,"购买指定项目领取");
        }
        // Hidden first so that only type 3 shows the extra receive button; types 3 and 4 then
        // override the tag set above.
        holder.setVisible(R.id.tv_continue_to_receive,false);
        if (couponEntity.getOwnerOperationType() == 1) {
            holder.setText(R.id.tv_btn,"免费领取");
        } else if (couponEntity.getOwnerOperationType() == 2) {
            holder.setText(R.id.tv_btn,"去购买");
        } else if (couponEntity.getOwnerOperationType() == 3) {
            holder.setText(R.id.tv_btn,"去使用");
            holder.setVisible(R.id.tv_continue_to_receive,true);
            holder.setVisible(R.id.tv_tag,false);
        } else if (couponEntity.getOwnerOperationType() == 4) {
            holder.setVisible(R.id.tv_tag,true);
            holder.setText(R.id.tv_tag,"已领取");
            holder.setText(R.id.tv_btn,"去使用");
        }

        // New listeners are made on every bind, so each one holds this coupon and this holder and
        // replaces those from the cell's previous use.
        holder.getView(R.id.tv_continue_to_receive).
                setOnClickListener(new ReceiveClickListener(this,couponEntity,holder));
        holder.getView(R.id.tv_btn).
                setOnClickListener(new ActionClickListener(this,couponEntity,holder));
        holder.getItemView().setOnClickListener(new DetailClickListener(this,couponEntity));
    }
}
