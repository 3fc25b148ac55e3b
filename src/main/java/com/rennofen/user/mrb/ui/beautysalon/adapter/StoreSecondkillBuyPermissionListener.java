/*
 * Once calendar permission is granted, toggles a calendar reminder for one Secondkill item and
 * restyles its buy button to match. The event title, the formatted begin time followed by the
 * project name, is the key for hasEvent, deleteEvent and addEvent, so all three must build it the
 * same way.
 */
package com.rennofen.user.mrb.ui.beautysalon.adapter;

import android.widget.TextView;

import com.rennofen.user.core.utils.PermissionUtil;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.utils.CalendarReminder;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hwangjr.rxbus.RxBus;

class StoreSecondkillBuyPermissionListener implements PermissionUtil.ApplyPermissionListener {
    final StoreSecondkillBuyClickListener buyListener;

    StoreSecondkillBuyPermissionListener(StoreSecondkillBuyClickListener buyListener) {
        this.buyListener = buyListener;
    }

    @Override
    public void success() {
        // An existing event is removed and the button reverts to the white-text 提醒我 style; the UI
        // and the RxBus post change only when deleteEvent reports success.
        if (CalendarReminder.hasEvent(buyListener.adapter.getContext(), "" + TimeUtils.millis2String(buyListener.model.getBeginTimeMillis()) + buyListener.model.getProjectName())){
            //取消提醒
            if (CalendarReminder.deleteEvent(buyListener.adapter.getContext(), "" + TimeUtils.millis2String(buyListener.model.getBeginTimeMillis()) + buyListener.model.getProjectName())) {
                buyListener.holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_fe8100_13);
                buyListener.holder.setText(R.id.btn_buy, "提醒我");
                buyListener.holder.<TextView>getView(R.id.btn_buy).setTextColor(buyListener.adapter.getContext().getApplicationContext().getResources().getColor(R.color.color_ffffff));
                ToastUtils.showShort("取消提醒您可能会抢不到哦");
                RxBus.get().post("BUS_SECONDKILL_CALENDAR", "");
            }
        }else {
            // The reminder time is the begin time minus 10*60*1000 = 600000 ms, so an item
            // beginning at 20:00 is reminded at 19:50; if addEvent fails the button is left as it
            // was.
            if (CalendarReminder.addEvent(buyListener.adapter.getContext(), "" + TimeUtils.millis2String(buyListener.model.getBeginTimeMillis()) + buyListener.model.getProjectName(), "示例优选秒杀活动提醒", buyListener.model.getBeginTimeMillis() - 10 * 60 * 1000, 1)) {
                buyListener.holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_stroke_fe8100_13);
                buyListener.holder.setText(R.id.btn_buy, "取消提醒");
                buyListener.holder.<TextView>getView(R.id.btn_buy).setTextColor(buyListener.adapter.getContext().getApplicationContext().getResources().getColor(R.color.color_FE8100));
                ToastUtils.showShort("将会在开抢前10分钟提醒您");
                RxBus.get().post("BUS_SECONDKILL_CALENDAR", "");
            }
        }
    }
}
