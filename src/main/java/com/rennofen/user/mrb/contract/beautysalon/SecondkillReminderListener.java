/*
 * Toggles the calendar reminder for the Secondkill card's project once calendar permission is
 * granted. An existing event is deleted and the button goes back to 提醒我; otherwise a new event is
 * added and the button becomes 取消提醒. Each successful change shows a toast and posts
 * BUS_SECONDKILL_CALENDAR on RxBus.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.widget.TextView;

import com.rennofen.user.core.utils.PermissionUtil;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.utils.CalendarReminder;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hwangjr.rxbus.RxBus;

class SecondkillReminderListener implements PermissionUtil.ApplyPermissionListener {
   /**
    * Supplies the adapter, project and card holder that this callback reads.
    */
   final SecondkillBuyClickListener clickListener;

   SecondkillReminderListener(SecondkillBuyClickListener clickListener) {
      this.clickListener = clickListener;
   }

   @Override
   public void success() {
      // The key must equal the one SecondkillCardAdapter checks when binding, or the button shown
      // after a rebind will not match the calendar.
      if(CalendarReminder.hasEvent(this.clickListener.adapter.presenter.getView().getContextActivity(), TimeUtils.millis2String(this.clickListener.project.getBeginTimeMillis()) + this.clickListener.project.getProjectName())) {
         // If the delete fails nothing changes: there is no restyle, toast or bus post.
         if(CalendarReminder.deleteEvent(this.clickListener.adapter.presenter.getView().getContextActivity(), TimeUtils.millis2String(this.clickListener.project.getBeginTimeMillis()) + this.clickListener.project.getProjectName())) {
            this.clickListener.holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_fe8100_13);
            this.clickListener.holder.setText(R.id.btn_buy, "提醒我");
            ((TextView)this.clickListener.holder.getView(R.id.btn_buy)).setTextColor(this.clickListener.adapter.presenter.getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            ToastUtils.showShort("取消提醒您可能会抢不到哦");
            RxBus.get().post("BUS_SECONDKILL_CALENDAR", "");
         }
      } else if(CalendarReminder.addEvent(this.clickListener.adapter.presenter.getView().getContextActivity(), TimeUtils.millis2String(this.clickListener.project.getBeginTimeMillis()) + this.clickListener.project.getProjectName(), "示例商城秒杀活动提醒", this.clickListener.project.getBeginTimeMillis() - 600000L, 1)) {
         // The event was added with the begin time minus 600000 ms, e.g. a begin of 20:00:00 gives
         // 19:50:00, which matches the ten-minute toast; if the add fails, this branch is skipped
         // and the button is left as it was.
         this.clickListener.holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_stroke_fe8100_13);
         this.clickListener.holder.setText(R.id.btn_buy, "取消提醒");
         ((TextView)this.clickListener.holder.getView(R.id.btn_buy)).setTextColor(this.clickListener.adapter.presenter.getView().getContextActivity().getApplicationContext().getResources().getColor(R.color.color_FE8100));
         ToastUtils.showShort("将会在开抢前10分钟提醒您");
         RxBus.get().post("BUS_SECONDKILL_CALENDAR", "");
      }

   }
}
