/*
 * Handles the flash-sale row button. onClick builds a join point from the static part prepared at
 * class load and passes a SecondkillBuyClickClosure to ClickAspect; the aspect's advice proceeds
 * into onClick_aroundBody0. For state 4 that body asks for calendar permission, then adds or
 * deletes the item's reminder event. On success it restyles the captured holder's button directly
 * and posts BUS_SECONDKILL_CALENDAR. For state 5 it opens the project detail route.
 */
package com.rennofen.user.mrb.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.utils.PermissionUtil;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.beantySalon.SecondkillProjectModel;
import com.rennofen.user.mrb.utils.CalendarReminder;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hwangjr.rxbus.RxBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SecondkillBuyClickListener implements View.OnClickListener {
    /**
     * Describes the execution of onClick(View). It is set once by the static block and shared by
     * every instance when join points are made.
     */
    private static JoinPoint.StaticPart methodPoint = null;
    final SecondkillAdapter adapter;
    final SecondkillProjectModel model;
    /**
     * The holder of the row that was bound when this listener was created. The reminder toggle
     * restyles its button in place instead of asking the adapter to rebind.
     */
    final BaseHolder holder;

    static {
        // Runs before any instance is used, so methodPoint is never null when onClick creates its
        // join point.
        ajc$preClinit();
    }

    SecondkillBuyClickListener(SecondkillAdapter adapter, SecondkillProjectModel item, BaseHolder holder) {
        this.adapter = adapter;
        this.model = item;
        this.holder = holder;
    }

    // Hands the click to the aspect's around advice, which proceeds into onClick_aroundBody0
    @Override
    public void onClick(final View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(methodPoint, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new SecondkillBuyClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, leaves onClick as the same object,
            // without being wrapped.
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(SecondkillBuyClickListener secondkillBuyClickListener, View v, JoinPoint joinPoint) {
        // State is read from the adapter at click time. Any value other than 4 or 5 makes the
        // click do nothing.
        if (secondkillBuyClickListener.adapter.state == 4) {
            // The adapter context is cast to Activity here. The reminder toggle runs only inside
            // success().
            PermissionUtil.requestCalendarPermission((Activity) secondkillBuyClickListener.adapter.context,
                    new PermissionUtil.ApplyPermissionListener() {
                        @Override
                        public void success() {
                            // An existing event under this item's key means the reminder is on, so
                            // this click deletes it; otherwise the click adds one.
                            if (CalendarReminder.hasCalendarEvent(secondkillBuyClickListener.adapter.context, TimeUtils.millis2String(secondkillBuyClickListener.model.getBeginTimeMillis()) + secondkillBuyClickListener.model.getProjectName())) {
                                // Only a successful delete resets the button to the white 提醒我
                                // style, shows the toast and posts BUS_SECONDKILL_CALENDAR with an
                                // empty payload. If the delete fails, nothing changes.
                                if (CalendarReminder.deleteCalendarEvent(secondkillBuyClickListener.adapter.context, TimeUtils.millis2String(secondkillBuyClickListener.model.getBeginTimeMillis()) + secondkillBuyClickListener.model.getProjectName())) {
                                    secondkillBuyClickListener.holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_fe8100_13);
                                    secondkillBuyClickListener.holder.setText(R.id.btn_buy, "提醒我");
                                    TextView btn_buy1 = secondkillBuyClickListener.holder.getView(R.id.btn_buy);
                                    btn_buy1.setTextColor(secondkillBuyClickListener.adapter.context.getApplicationContext().getResources().getColor(R.color.color_ffffff));
                                    ToastUtils.showShort("取消提醒您可能会抢不到哦");
                                    RxBus.get().post("BUS_SECONDKILL_CALENDAR", "");
                                }
                            } else {
                                // The event time is 10 * 60 * 1000 = 600000 ms before the start;
                                // for example, a begin time of 3600000 ms gives 3000000 ms. If the
                                // add fails, the button and toast are left untouched.
                                if (CalendarReminder.addCalendarEvent(secondkillBuyClickListener.adapter.context,
                                        TimeUtils.millis2String(secondkillBuyClickListener.model.getBeginTimeMillis()) + secondkillBuyClickListener.model.getProjectName(),
                                        "美康乐行秒杀活动提醒",
                                        secondkillBuyClickListener.model.getBeginTimeMillis() - 10 * 60 * 1000,
                                        1)) {
                                    // This outlined orange 取消提醒 style is the same one
                                    // SecondkillAdapter draws when it finds the event already
                                    // present.
                                    secondkillBuyClickListener.holder.getView(R.id.btn_buy).setBackgroundResource(R.drawable.shape_stroke_fe8100_13);
                                    secondkillBuyClickListener.holder.setText(R.id.btn_buy, "取消提醒");
                                    TextView btn_buy1 = secondkillBuyClickListener.holder.getView(R.id.btn_buy);
                                    btn_buy1.setTextColor(secondkillBuyClickListener.adapter.context.getApplicationContext().getResources().getColor(R.color.color_FE8100));
                                    ToastUtils.showShort("将会在开抢前10分钟提醒您");
                                    RxBus.get().post("BUS_SECONDKILL_CALENDAR", "");
                                }
                            }
                        }
                    }
            );
        } else if (secondkillBuyClickListener.adapter.state == 5) {
            // State 5 opens the detail route with the item's projectId and storeCode, whatever the
            // remaining stock is.
            ARouter.getInstance().build("/project/detail")
                    .withInt("projectId", secondkillBuyClickListener.model.getProjectId())
                    .withString("storeCode", secondkillBuyClickListener.model.getStoreCode())
                    .navigation();
        }
    }

    private static void ajc$preClinit() {
        // Called only from the static block. It builds the single static part that every join
        // point of onClick refers to.
        Factory factory = new Factory("SecondkillAdapter.java", SecondkillBuyClickListener.class);
        methodPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.main.adapter.SecondkillBuyClickListener", "android.view.View", "v", "", "void"), 107);
    }

    // Rethrows a checked throwable from the advice without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
