/*
 * Binds experience coupon history cards inside a vlayout delegate adapter. Each row shows the
 * entity's icon, project name, price, expiry and store name, then a badge picked by the list type.
 * Taps on the card and on the store row get new listeners that carry this adapter and the row's
 * entity, and they route to the coupon detail or store home screen. The presenter is held only to
 * reach the view's activity for image loading.
 */
package com.rennofen.user.mrb.contract.mine;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.mine.ExperienceCouponsEntity;
import com.rennofen.user.mrb.utils.DateUtils;
import com.rennofen.user.mrb.utils.StringFormatUtils;

import java.util.List;

/**
 * Adapter for the card section. It binds each entity of its list and picks the tip badge from
 * its type.
 */
class ExperienceCouponHistoryAdapter extends BaseDelegateAdapter {
                   /**
                    * Used only through getView().getContextActivity() as the context for loading
                    * the row icon.
                    */
                   final ExperienceCouponHistoryContract.Presenter presenter;
                   /**
                    * The list filter type: 0 and 1 choose their own badges and any other value
                    * gets the past-due badge. It is also forwarded as the detail route's type
                    * extra.
                    */
                   final int type;
                   /**
                    * A raw list whose entries are cast to ExperienceCouponsEntity one row at a
                    * time. The adapter only reads it.
                    */
                   final List list;

                   ExperienceCouponHistoryAdapter(ExperienceCouponHistoryContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int viewTypeItem, int itemCount, int layoutCount, List list, int type) {
                       super(context, layoutHelper, viewTypeItem, itemCount, layoutCount);
                       this.presenter = presenter;
                       this.list = list;
                       this.type = type;
                   }

                   @Override
                   public void onBindViewHolder(BaseViewHolder holder, int position) {
                       super.onBindViewHolder(holder, position);
                       // The position indexes list directly, so the list must hold at least as
                       // many entries as the item count given at construction.
                       final ExperienceCouponsEntity entity = (ExperienceCouponsEntity) this.list.get(position);
                       // A null slot returns early, so the recycled holder keeps whatever it
                       // showed before, including its old click listeners.
                       if (entity == null) {
                           return;
                       }
                       ImageHelper.obtainImage(this.presenter.getView().getContextActivity(), entity.getIcon(), (TTImageView) holder.getView(R.id.iv_projectImg));
                       TextView tv_projectName = holder.getView(R.id.tv_projectName);
                       tv_projectName.setText(entity.getProjectName());
                       // 价格
                       TextView tv_price=holder.getView(R.id.tv_price);
                       // The price is the formatted sale price with a yuan sign in front.
                       tv_price.setText("¥" + StringFormatUtils.formatNumber(entity.getSalePrice()));
                       //体验卡有效期
                       TextView tv_date_time=holder.getView(R.id.tv_date_time);
                       // Puts a label meaning reservation valid until in front of the
                       // dot-formatted expiry time.
                       tv_date_time.setText("预约有效期至" + DateUtils.formatDotDateTime(entity.getExpireTime()));
                       //门店名称
                       ((TextView) holder.getView(R.id.tv_store_name)).setText(entity.getStoreName());

                       // For example, type 2, or any other value besides 0 and 1, falls through to
                       // the past-due badge.
                       if (this.type == 0) {
                           holder.getView(R.id.tt_tip).setBackgroundResource(R.mipmap.coupon_charge_off);
                       } else if (this.type == 1) {
                           holder.getView(R.id.tt_tip).setBackgroundResource(R.mipmap.coupon_give);
                       } else {
                           holder.getView(R.id.tt_tip).setBackgroundResource(R.mipmap.coupon_past_due);
                       }
                       //点击事件
                       //体验卡详情
                       holder.getView(R.id.rl_item).setOnClickListener(new CouponDetailClickListener(this,entity));
                       //门店详情
                       holder.getView(R.id.ll_store_item).setOnClickListener(new CouponStoreClickListener(this,entity));

                   }

               }
