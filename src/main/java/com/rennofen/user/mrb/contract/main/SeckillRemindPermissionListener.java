/*
 * On the success callback from PermissionUtil, toggles a calendar reminder for the project's
 * seckill start. If a reminder already exists, it is deleted and the buy button returns to its
 * remind-me look. Otherwise a reminder is added and the button offers to cancel. Each change that
 * succeeds shows a toast and posts BUS_SECONDKILL_CALENDAR on RxBus.
 */
package com.rennofen.user.mrb.contract.main;

import android.widget.TextView;

import com.rennofen.user.core.utils.PermissionUtil;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.utils.CalendarReminder;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hwangjr.rxbus.RxBus;

class SeckillRemindPermissionListener implements PermissionUtil.ApplyPermissionListener {

    final SeckillRemindClickListener clickListener;

    SeckillRemindPermissionListener(SeckillRemindClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void success() {
        // The reminder key is TimeUtils.millis2String(begin time) plus project name. The has, delete and add calls
        // must build it the same way, or an existing reminder is missed.
        if (CalendarReminder.hasReminder(this.clickListener.adapter.presenter.getView()
                .getContextActivity(), TimeUtils.millis2String(this.clickListener.adapter.presenter
                .mProjectDetailEntity.getSecKill().getBeginTimeMillis()) + this.clickListener
                .adapter.presenter.mProjectDetailEntity.getProjectName())) {
            // Reached only when hasReminder found the key. If deleteReminder returns false, the
            // button, the toast and the event all stay untouched.
            if (CalendarReminder.deleteReminder(this.clickListener.adapter.presenter.getView().getContextActivity()
                    , TimeUtils.millis2String(this.clickListener.adapter.presenter.mProjectDetailEntity
                            .getSecKill()
                            .getBeginTimeMillis()) + this.clickListener.adapter.presenter
                    .mProjectDetailEntity.getProjectName())) {
                this.clickListener.holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable
                        .shape_fe8100_2);
                this.clickListener.holder.setText(R.id.btn_buy, "提醒我");
                ((TextView) this.clickListener.holder.getView(R.id.btn_buy)).setTextColor(this.clickListener
                        .adapter.presenter.getView().getContextActivity()
                        .getApplicationContext().getResources().getColor(R.color
                                .color_ffffff));
                ToastUtils.showShort("取消提醒您可能会抢不到哦");
                // Posts an empty string under the BUS_SECONDKILL_CALENDAR tag so any subscriber
                // learns of the change; the add branch posts the same.
                RxBus.get().post("BUS_SECONDKILL_CALENDAR", "");
            }
        } else if (CalendarReminder.addReminder(this.clickListener.adapter.presenter.getView()
                .getContextActivity(), TimeUtils.millis2String(this.clickListener.adapter
                .presenter.mProjectDetailEntity.getSecKill().getBeginTimeMillis()) + this
                .clickListener.adapter.presenter.mProjectDetailEntity.getProjectName(), "示例商城秒杀活动提醒", this
                .clickListener.adapter.presenter.mProjectDetailEntity.getSecKill
                        ().getBeginTimeMillis() - 600000, 1)) {
            // Reached only when addReminder returns true. The reminder time is the begin time
            // minus 600000 ms, ten minutes: a begin of 1,000,000,000 ms gives 999,400,000 ms,
            // matching the toast below.
            this.clickListener.holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable
                    .shape_stroke_fe8100_2);
            this.clickListener.holder.setText(R.id.btn_buy, "取消提醒");
            ((TextView) this.clickListener.holder.getView(R.id.btn_buy)).setTextColor(this.clickListener
                    .adapter.presenter.getView().getContextActivity()
                    .getApplicationContext().getResources().getColor(R.color
                            .color_FE8100));
            ToastUtils.showShort("将会在开抢前10分钟提醒您");
            RxBus.get().post("BUS_SECONDKILL_CALENDAR", "");
        }
    }
}
