/*
 * Binds one row per store coupon in the cart coupon list. Each bind copies the row's entity into a
 * new StoreCouponBean. Codes on that bean then set the amount, type label, title, issuer, validity
 * text, claim condition and action button. Three click listeners capture the adapter, the bean and
 * the row position. They reach back through the adapter's presenter and storeCode fields, so a
 * claim goes to the presenter, which rewrites the shared list the rows read from.
 */
package com.rennofen.user.mrb.contract.order;

import android.content.Context;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.rennofen.user.mrb.entity.shoppingcart.CartListEntity;
import com.rennofen.user.mrb.utils.StringFormatUtils;

import java.util.List;

class CouponDelegateAdapter extends BaseDelegateAdapter {
     /**
      * Rows are read from this list by position; the presenter passes the same list as the base
      * adapter's data.
      */
     final List array;
    /**
     * Passed by the row listeners as a navigation extra.
     */
    final String storeCode;

    /**
     * 构造方法
     */
    CouponDelegateAdapter(CartStoreCouponListContract.Presenter presenter,Context context, LayoutHelper layoutHelper, int layoutId, List<CartListEntity.ReceiveStoreCouponEntity> data, int viewType, List array, String storeCode) {
        super(context, layoutHelper, layoutId, data, viewType);
        this.presenter=presenter;
        this.array = array;
        this.storeCode = storeCode;

    }
    /**
     * Package-visible so the receive and continue-claim listeners can call ReceiveStoreCoupon on
     * it.
     */
    final CartStoreCouponListContract.Presenter presenter;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Base binding runs first, even for a null row.
        super.onBindViewHolder(holder, position);
        CartListEntity.ReceiveStoreCouponEntity item = (CartListEntity.ReceiveStoreCouponEntity) array.get(position);
        // A null entry, e.g. one stored from a claim response with no data, keeps only what the
        // base binding set.
        if (item==null){
            return;
        }
       // A new bean on each bind is what the listeners capture, and it is passed as a navigation
       // extra with withSerializable, so it has to be Serializable.
       final StoreCouponBean storeCouponBean=new StoreCouponBean();
        storeCouponBean.setOwnerOperationType(item.getOwnerOperationType());
        storeCouponBean.setEndTime(item.getEndTime());
        storeCouponBean.setEndReceiveTime(item.getEndReceiveTime());
        storeCouponBean.setEndUseTime(item.getEndUseTime());
        storeCouponBean.setCouponCode(item.getCouponCode());
        storeCouponBean.setCouponName(item.getCouponName());
        storeCouponBean.setCouponType(item.getCouponType());
        storeCouponBean.setCreateTime(item.getCreateTime());
        storeCouponBean.setDescription(item.getDescription());
        storeCouponBean.setDiscountedAmount(item.getDiscountedAmount());
        storeCouponBean.setEndReason(item.getEndReason());
        storeCouponBean.setExpireDay(item.getExpireDay());
        storeCouponBean.setExpireStr(item.getExpireStr());
        storeCouponBean.setId(item.getId());
        storeCouponBean.setIsDelete(item.getIsDelete());
        storeCouponBean.setOrderNo(item.getOrderNo());
        storeCouponBean.setOverSum(item.getOverSum());
        storeCouponBean.setReceiveNumLimit(item.getReceiveNumLimit());
        storeCouponBean.setReceiveNum(item.getReceiveNum());
        storeCouponBean.setReceivingCondition(item.getReceivingCondition());
        storeCouponBean.setReceivingConditionAmount(item.getReceivingConditionAmount());
        storeCouponBean.setReleaseCode(item.getReleaseCode());
        storeCouponBean.setReleaseName(item.getReleaseName());
        storeCouponBean.setReleaseRole(item.getReleaseRole());
        storeCouponBean.setShelf(item.getShelf());
        storeCouponBean.setReleaseTime(item.getReleaseTime());
        storeCouponBean.setStartReceiveTime(item.getStartReceiveTime());
        storeCouponBean.setState(item.getState());
        storeCouponBean.setStock(item.getStock());
        storeCouponBean.setUseConditionStore(item.getUseConditionStore());
        storeCouponBean.setUseConditionProject(item.getUseConditionProject());
        storeCouponBean.setUpdateTime(item.getUpdateTime());
        storeCouponBean.setUsageMethod(item.getUsageMethod());
        storeCouponBean.setUseNum(item.getUseNum());
        storeCouponBean.setUseTimeSettingMethod(item.getUseTimeSettingMethod());
        storeCouponBean.setUsageLimit(item.getUsageLimit());
        storeCouponBean.setUseCouponProjectNum(item.getUseCouponProjectNum());
        holder.setText(R.id.tv_discountedAmount, StringFormatUtils.formatNumber(storeCouponBean.getDiscountedAmount()));
        // couponType 1 is labelled as a cash voucher; any other value gets the spend-and-reduce
        // label.
        if (storeCouponBean.getCouponType() == 1) {
            holder.setText(R.id.tv_couponType, "代金券");
        } else {
            holder.setText(R.id.tv_couponType, "满减券");

        }
        holder.setText(R.id.tv_coupon_title, storeCouponBean.getCouponName());
        holder.setText(R.id.tv_releaseName, storeCouponBean.getReleaseName());
        // releaseRole 1 with ownerOperationType 1 uses useTimeSettingMethod: 1 counts expireDay
        // days from the claim day, 2 from the next day (expireDay 7 reads valid for 7 days from
        // the day after claiming), other values show endUseTime. releaseRole 1 with any other
        // ownerOperationType shows endUseTime; any other releaseRole shows endReceiveTime.
        if (storeCouponBean.getReleaseRole() == 1) {
            int useTimeSettingMethod = storeCouponBean.getUseTimeSettingMethod();
            if (storeCouponBean.getOwnerOperationType() == 1) {
                switch (useTimeSettingMethod) {
                    case 1:
                        holder.setText(R.id.tvendReceiveTime, "领取当日开始" + storeCouponBean.getExpireDay() + "天内有效");
                        break;
                    case 2:
                        holder.setText(R.id.tvendReceiveTime, "领取次日开始" + storeCouponBean.getExpireDay() + "天内有效");
                        break;
                    default:
                        holder.setText(R.id.tvendReceiveTime, "有效期至:" + storeCouponBean.getEndUseTime());
                        break;
                }
            } else {

                holder.setText(R.id.tvendReceiveTime, "有效期至:" + storeCouponBean.getEndUseTime());
            }
        } else {
            holder.setText(R.id.tvendReceiveTime, "有效期至:" + storeCouponBean.getEndReceiveTime());

        }
        // Hidden again on every bind because a reused row view keeps its last visibility; only
        // ownerOperationType 3 shows it below.
        holder.getView(R.id.tv_receive_Continue).setVisibility( View.GONE);//设置继续领取按钮显隐

        // receivingCondition 1 hides the remark, 2 shows the spend threshold built from
        // receivingConditionAmount, 3 asks for a named project purchase, and any other value hides
        // it.
        switch (storeCouponBean.getReceivingCondition()) {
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
        // ownerOperationType 1 reads free claim, 2 go buy, 3 and 4 go use; other values set no
        // label, so the text from an earlier bind of that view stays.
        switch (storeCouponBean.getOwnerOperationType()) {
            case 1:
                holder.setText(R.id.tv_receive, "免费领取");

                break;
            case 2:
                holder.setText(R.id.tv_receive, "去购买");

                break;
            case 3:
                holder.setText(R.id.tv_receive, "去使用");
                // Only type 3 shows the continue-claim button.
                holder.getView(R.id.tv_receive_Continue).setVisibility( View.VISIBLE);//设置继续领取按钮显隐
                break;
            case 4:
                holder.setText(R.id.tv_receive, "去使用");
                // Type 4 overwrites whatever remark the condition switch set with the
                // already-claimed text and shows it.
                holder.setText(R.id.tv_remark, "已领取");
                holder.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
                break;
            default:

                break;
        }
        // Listeners are rebuilt on each bind with this bind's bean and position, so a click acts
        // on the data shown at bind time.
        holder.getView(R.id.tv_receive_Continue).setOnClickListener(new ReceiveContinueClickListener(this, storeCouponBean, position));
        holder.getView(R.id.tv_receive).setOnClickListener(new ReceiveClickListener(this, storeCouponBean, position));
        // Tapping anywhere else on the row opens the coupon detail.
        holder.getItemView().setOnClickListener(new DetailClickListener(this, storeCouponBean));
    }
}
