/*
 * Toggles a calendar reminder for one flash-sale row once calendar permission is granted. The
 * reminder is keyed by the formatted begin time followed by the project name. The adapter checks
 * the same key when binding, so both places must build it identically. If a reminder exists it is
 * cancelled and the button returns to the filled "remind me" style; otherwise one is added and the
 * button switches to the outlined "cancel reminder" style.
 */
package com.rennofen.user.mrb.ui.beautysalon.adapter;

import android.widget.TextView;

import com.rennofen.user.core.utils.PermissionUtil;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.utils.CalendarReminder;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hwangjr.rxbus.RxBus;

class BuyPermissionListener implements PermissionUtil.ApplyPermissionListener {
    BuyPermissionListener(BuyClickListener buyClickListener) {
        this.clickListener = buyClickListener;
    }

    private final BuyClickListener clickListener;

    @Override
    public void success() {
        // The button, toast and bus event change only when the calendar call reports success; on
        // failure the row stays as it was.
        if (CalendarReminder.hasReminder(clickListener.adapter.context, TimeUtils.millis2String(clickListener.model.getBeginTimeMillis()) + clickListener.model.getProjectName())) {
            //去取消
            if (CalendarReminder.cancelReminder(clickListener.adapter.context, TimeUtils.millis2String(clickListener.model.getBeginTimeMillis()) + clickListener.model.getProjectName())) {
                clickListener.holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_fe8100_13);
                clickListener.holder.setText(R.id.btn_buy, "提醒我");
                ((TextView) clickListener.holder.getView(R.id.btn_buy)).setTextColor(clickListener.adapter.context.getApplicationContext().getResources().getColor(R.color.color_ffffff));
                ToastUtils.showShort("取消提醒您可能会抢不到哦");
                // Both branches post the same event name with an empty payload.
                RxBus.get().post("BUS_SECONDKILL_CALENDAR", "");
            }
        } else {
            //去提醒
            if (CalendarReminder.addReminder(clickListener.adapter.context, TimeUtils.millis2String(clickListener.model.getBeginTimeMillis()) + clickListener.model.getProjectName(), "美康乐行秒杀活动提醒", clickListener.model.getBeginTimeMillis() - (10 * 60 * 1000), 1)) {
                clickListener.holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_stroke_fe8100_13);
                clickListener.holder.setText(R.id.btn_buy, "取消提醒");
                ((TextView) clickListener.holder.getView(R.id.btn_buy)).setTextColor(clickListener.adapter.context.getApplicationContext().getResources().getColor(R.color.color_FE8100));
                ToastUtils.showShort("将会在开抢前10分钟提醒您");
                RxBus.get().post("BUS_SECONDKILL_CALENDAR", "");
            }
        }
    }
}
