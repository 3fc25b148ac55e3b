/*
 * Binds the single Secondkill card on the store page from the presenter's store info, reading the
 * activity's first project and its time state. Each bind points the presenter's shared
 * mCountDownStart at this card's countdown view, fills in price, stock and progress, and styles
 * the time label and buy button by state. It then attaches new listeners that keep the state,
 * project and holder of this bind.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.utils.PermissionUtil;
import com.rennofen.user.core.view.adapter.vlayout.BaseDelegateAdapter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.beantySalon.SecondkillProjectModel;
import com.rennofen.user.mrb.utils.CalendarReminder;
import com.rennofen.user.mrb.utils.NumberUtil;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.rennofen.user.mrb.widgets.CountDownView;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.constant.TimeConstants;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

class SecondkillCardAdapter extends BaseDelegateAdapter {
   /**
    * Source of all shown data; the listeners reach the store info, view and countdown through it.
    */
   final BeautySalonMainContract.Presenter presenter;

   SecondkillCardAdapter(BeautySalonMainContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
      super(context, layoutHelper, layoutId, count, viewType);
      this.presenter = presenter;
   }

   @Override
   public void onBindViewHolder(BaseViewHolder holder, int position) {
      super.onBindViewHolder(holder, position);
      // Only the first project is shown, so the project list must hold at least one entry or
      // get(0) throws.
      SecondkillProjectModel model = (SecondkillProjectModel)this.presenter.mStoreInfoBean.getActivity().getProjects().get(0);
      int state = this.presenter.mStoreInfoBean.getActivity().getTime().getState();
      // The more link appears only when the activity counts two or more projects; tapping it opens
      // the full Secondkill list.
      if(this.presenter.mStoreInfoBean.getActivity().getProjectCount() > 1) {
         holder.getView(R.id.tv_secondkill_more).setVisibility(View.VISIBLE);
      } else {
         holder.getView(R.id.tv_secondkill_more).setVisibility(View.GONE);
      }

      CountDownView countDownView = holder.getView(R.id.cd_seconds);
      // Stored on the presenter, so it refers to the most recently bound countdown view.
      this.presenter.mCountDownStart = countDownView;
      this.presenter.mCountDownStart.setCountDownListener(new SecondkillCountDownListener(this));
      // Counts to the end time by default; e.g. end 12:00:00.000 and current 11:58:00.000 give
      // 120000 ms.
      long remaining = TimeUtils.getTimeSpan(this.presenter.mStoreInfoBean.getActivity().getTime().getEndTimeMillis(), this.presenter.mStoreInfoBean.getActivity().getCurrentTimeMillis(), TimeConstants.MSEC);
      // In state 4 the countdown targets the begin time instead.
      if(state == 4) {
         remaining = TimeUtils.getTimeSpan(this.presenter.mStoreInfoBean.getActivity().getTime().getBeginTimeMillis(), this.presenter.mStoreInfoBean.getActivity().getCurrentTimeMillis(), TimeConstants.MSEC);
      }

      // A span of zero or below hides the countdown instead of starting it.
      if(remaining > 0L) {
         this.presenter.mCountDownStart.setVisibility(View.VISIBLE);
         this.presenter.mCountDownStart.timerStart(remaining);
      } else {
         this.presenter.mCountDownStart.setVisibility(View.GONE);
      }

      holder.getView(R.id.tv_secondkill_more).setOnClickListener(new SecondkillMoreClickListener(this));
      TTImageView iconView = holder.getView(R.id.iv_icon);
      ImageHelper.obtainImage(this.presenter.getView().getContextActivity(), model.getIcon(), iconView);
      holder.setText(R.id.tv_projectName, model.getProjectName());
      // Both prices get a ¥ prefix, and the original price is then struck through.
      String price = StringFormatUtils.formatNumber(model.getActPrice());
      holder.setText(R.id.tv_actPrice, "¥" + price);
      price = StringFormatUtils.formatNumber(model.getOriginalPrice());
      holder.setText(R.id.tv_originalPrice, "¥" + price);
      UtilcodeExtras.strikeThrough((TextView)holder.getView(R.id.tv_originalPrice));
      holder.setText(R.id.tv_stock, "还剩" + model.getStock() + "件");
      // Zero stock switches to the progress_home_secondkill_0 drawable and color_999999 text; any
      // other stock uses the plain drawable and color_FE972C.
      if(model.getStock() == 0) {
         ((ProgressBar)holder.getView(R.id.pb_progress)).setProgressDrawable(this.presenter.getView().getContextActivity().getDrawable(R.drawable.progress_home_secondkill_0));
         ((TextView)holder.getView(R.id.tv_stock)).setTextColor(this.presenter.getView().getContextActivity().getApplicationContext().getResources().getColor(R.color.color_999999));
      } else {
         ((ProgressBar)holder.getView(R.id.pb_progress)).setProgressDrawable(this.presenter.getView().getContextActivity().getDrawable(R.drawable.progress_home_secondkill));
         ((TextView)holder.getView(R.id.tv_stock)).setTextColor(this.presenter.getView().getContextActivity().getApplicationContext().getResources().getColor(R.color.color_FE972C));
      }

      ((ProgressBar)holder.getView(R.id.pb_progress)).setProgress(NumberUtil.soldPercent(model.getTotalStock(), model.getStock()));
      ((TextView)holder.getView(R.id.btn_buy)).setTextColor(this.presenter.getView().getContextActivity().getApplicationContext().getResources().getColor(R.color.color_ffffff));
      // State 4 offers a reminder: the default is the 提醒我 (remind me) button, which the check
      // below turns into 取消提醒 (cancel reminder) when a calendar event already exists.
      if(state == 4) {
         holder.setText(R.id.tv_time_text, "距开始");
         holder.getView(R.id.ll_time_back).setBackgroundResource(R.mipmap.secondkill_blue);
         holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_fe8100_13);
         holder.setText(R.id.btn_buy, "提醒我");
         ((TextView)holder.getView(R.id.btn_buy)).setTextColor(this.presenter.getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
         // Without calendar permission the existence check is skipped and the default button
         // stays.
         if(PermissionUtil.hasCalendarPermission(this.presenter.getView().getContextActivity())) {
            // The event key is the begin time string plus the project name;
            // SecondkillReminderListener builds the same key, so the two must change together.
            if(CalendarReminder.hasEvent(this.presenter.getView().getContextActivity(), TimeUtils.millis2String(model.getBeginTimeMillis()) + model.getProjectName())) {
               holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_stroke_fe8100_13);
               holder.setText(R.id.btn_buy, "取消提醒");
               ((TextView)holder.getView(R.id.btn_buy)).setTextColor(this.presenter.getView().getContextActivity().getApplicationContext().getResources().getColor(R.color.color_FE8100));
            } else {
               holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_fe8100_13);
               holder.setText(R.id.btn_buy, "提醒我");
               ((TextView)holder.getView(R.id.btn_buy)).setTextColor(this.presenter.getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            }
         }
      } else if(state == 5) {
         holder.setText(R.id.tv_time_text, "距结束");
         holder.getView(R.id.ll_time_back).setBackgroundResource(R.mipmap.secondkill_red);
         // In state 5, stock above zero shows 立即抢 on the active background, and zero stock shows
         // 已抢完 on the shape_cccccc_13 background.
         if(model.getStock() > 0) {
            holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_fe8100_13);
            holder.setText(R.id.btn_buy, "立即抢");
         } else {
            holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_cccccc_13);
            holder.setText(R.id.btn_buy, "已抢完");
         }
      }

      // New listeners on each bind keep this bind's state, model and holder instead of reading
      // them at click time.
      holder.getView(R.id.btn_buy).setOnClickListener(new SecondkillBuyClickListener(this, state, model, holder));
      holder.getItemView().setOnClickListener(new SecondkillItemClickListener(this, model));
   }
}
