/*
 * Binds each service cell of the member grid from the presenter's parallel arrays. The current
 * skin chooses the icon set, the position chooses the label, and a badge shows a count taken from
 * the member info. A fresh click listener carries the position to the routing code. The position
 * indexes the presenter's arrays directly, so the presenter passed in must be the one whose
 * mServices length sized this adapter.
 */
package com.rennofen.user.mrb.contract.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.utils.CommonUtils;
import com.blankj.utilcode.util.StringUtils;

import skin.support.SkinCompatManager;

class ServiceAdapter extends BaseDelegateAdapter {
    final MineContract.Presenter presenter;

    ServiceAdapter(MineContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int itemCount, int viewType) {
        super(context, layoutHelper, layoutId, itemCount, viewType);
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Position 4 is the change-skin entry; its view is exposed to the presenter as guide.
        if (position == 4) {
            presenter.guide = holder.getItemView();
        }
        // Skin icons are used only when the mapped skin name is non-empty and not Orange; an empty
        // name or Orange falls back to the default icons.
        if (!StringUtils.isEmpty(CommonUtils.getSkinName(SkinCompatManager.getInstance().getCurSkinName()))&&!StringUtils.equals(CommonUtils.getSkinName(SkinCompatManager.getInstance().getCurSkinName()),"Orange"))
            holder.getView(R.id.iv_serviceImg).setBackgroundResource(presenter.mServicesIds[position]);
        else
            holder.getView(R.id.iv_serviceImg).setBackgroundResource(presenter.mServicesIdsDef[position]);
        ((TextView) holder.getView(R.id.tv_serviceText)).setText(presenter.mServices[position]);
        //消息数
        TextView tv_msg = holder.getView(R.id.tv_msg);

        // Badges apply only to coupons, preferential prompt and experience coupon, and only when
        // member info is loaded and the count is above zero. Counts over 99 show as 99+, so 150
        // gives 99+ and 7 gives 7.
        if (presenter.mServices[position] == R.string.coupons && null != presenter.mInfoEntity && presenter.mInfoEntity.getUnUseCouponNum() > 0) {
            tv_msg.setVisibility(View.VISIBLE);
            if (presenter.mInfoEntity.getUnUseCouponNum() > 99) {
                tv_msg.setText("99+");
            } else {
                tv_msg.setText(presenter.mInfoEntity.getUnUseCouponNum() + "");
            }
        } else if (presenter.mServices[position] == R.string.preferential_prompt && null != presenter.mInfoEntity && presenter.mInfoEntity.getCollectSubNum() > 0) {
            tv_msg.setVisibility(View.VISIBLE);
            if (presenter.mInfoEntity.getCollectSubNum() > 99) {
                tv_msg.setText("99+");
            } else {
                tv_msg.setText(presenter.mInfoEntity.getCollectSubNum() + "");
            }
        } else if (presenter.mServices[position] == R.string.experience_coupon && null != presenter.mInfoEntity && presenter.mInfoEntity.getUnUseVoucherNum() > 0) {
            tv_msg.setVisibility(View.VISIBLE);
            if (presenter.mInfoEntity.getUnUseVoucherNum() > 99) {
                tv_msg.setText("99+");
            } else {
                tv_msg.setText(presenter.mInfoEntity.getUnUseVoucherNum() + "");
            }
        } else {
            // Hiding the badge in every other case matters because recycled holders may still show
            // a badge from an earlier bind.
            tv_msg.setVisibility(View.GONE);
        }
        // A new listener per bind captures this position for the click routing.
        holder.getItemView().setOnClickListener(new ServiceClickListener(this, position));
    }
}
