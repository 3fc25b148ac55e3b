/*
 * Binds each coupon-usage project row: image, name, struck-through original price, and the sales
 * count when it is positive. It also shows a size-8 currency symbol followed by the formatted sale
 * price, plus up to two tags. The tags go straight into the app's own TagFlowLayout through addTag
 * after the layout is cleared. Each bind attaches a CouponUsageClickListener that holds the row's
 * bean and opens that project's detail route.
 */
package com.rennofen.user.mrb.contract.coupon;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.beantySalon.UseCouponProjectBean;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.rennofen.user.mrb.widgets.MrbStringFormatTextView;
import com.rennofen.user.mrb.widgets.SpannableTextView;
import com.rennofen.user.mrb.widgets.TagFlowLayout;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

class CouponUsageProjectAdapter extends BaseDelegateAdapter {
    final CouponUsageProjectContract.Presenter presenter;
    /**
     * Indexed by position in onBindViewHolder. CouponUsageProjectContract passes the same list as
     * the superclass items, which keeps positions aligned.
     */
    private final List resultBeans;

    CouponUsageProjectAdapter(CouponUsageProjectContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, List items, int viewTypeItemCount, List resultBeans) {
        super(context, layoutHelper, layoutId, items, viewTypeItemCount);
        this.presenter = presenter;
        this.resultBeans = resultBeans;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final UseCouponProjectBean data = (UseCouponProjectBean) resultBeans.get(position);
        ImageHelper.obtainImage(holder.getItemView().getContext(), data.getIcon(), (TTImageView) holder.getView(R.id.iv_img));
        holder.setText(R.id.tv_name, data.getProjectName())
                .setText(R.id.tv_old_money, StringFormatUtils.strikethroughYuan(data.getOriginalPrice()));
        MrbStringFormatTextView mrbStringFormatTextView = holder.getView(R.id.sftv_sale);
        // Recycled holders need both branches: a row with no sales hides the count, and a later
        // row with sales must make it visible again.
        if(data.getSaleNum() > 0) {
            mrbStringFormatTextView.setVisibility(View.VISIBLE);
            mrbStringFormatTextView.setTexts(data.getSaleNum());
        } else{
            mrbStringFormatTextView.setVisibility(View.GONE);
        }
        SpannableTextView spannableTextView = holder.getView(R.id.stv_money);
        // Cleared so the symbol and price are not appended after the previous row's text.
        spannableTextView.clear();
        spannableTextView.appendText(new SpannableTextView.Builder()
                        .setText(presenter.getView().getContextActivity().getResources().getString(R.string.RMB_symbol))
                        .setTextSize(8));
        spannableTextView.appendText(StringFormatUtils.formatNumber(data.getSalePrice()));
        TagFlowLayout mFlowLayout = holder.getView(R.id.flowlayout_tag);
        // removeAllViews must run before tags are added; otherwise a recycled row would keep the
        // previous bean's tags and add more to them.
        mFlowLayout.removeAllViews();
        // "可上门" is added when doorServer is exactly 1. The coupon label is added when StringUtils.isEmpty returns
        // false for it.
        if(data.getDoorServer() == 1)
            mFlowLayout.addTag("可上门");
        if(!StringUtils.isEmpty((CharSequence) data.getCouponLabel()))
            mFlowLayout.addTag(data.getCouponLabel());

        // A fresh listener per bind binds the click to this position's bean, replacing the
        // recycled view's old listener.
        holder.getItemView().setOnClickListener(new CouponUsageClickListener(this, data));
    }

}
