/*
 * Handles the buy button of one Secondkill item row, holding the adapter, the item model and the
 * row holder. A click goes through ClickAspect.aroundClick with a StoreSecondkillBuyClickClosure,
 * which calls handleClick; that method either asks for calendar permission so
 * StoreSecondkillBuyPermissionListener can toggle a reminder, or opens the project detail page.
 */
package com.rennofen.user.mrb.ui.beautysalon.adapter;

import android.app.Activity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.utils.PermissionUtil;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.entity.beantySalon.SecondkillProjectModel;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StoreSecondkillBuyClickListener implements View.OnClickListener {
    final SecondkillProjectModel model;
    final BaseHolder holder;
    final StoreSecondkillItemAdapter adapter;

    StoreSecondkillBuyClickListener(StoreSecondkillItemAdapter adapter, SecondkillProjectModel model, BaseHolder holder) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }

    /**
     * State 4 asks for calendar permission with the adapter's context cast to Activity, so the
     * adapter must hold an Activity context; state 5 routes to /project/detail with the item's
     * projectId and storeCode; any other state does nothing.
     */
    static final void handleClick(StoreSecondkillBuyClickListener buyClickListener, View v, JoinPoint joinPoint) {
        if (buyClickListener.model.getActState() == 4) {
            PermissionUtil.requestCalendarPermission((Activity) buyClickListener.adapter.getContext(), new StoreSecondkillBuyPermissionListener(buyClickListener));
        } else if (buyClickListener.model.getActState() == 5) {
            ARouter.getInstance().build("/project/detail").withInt("projectId", buyClickListener.model.getProjectId()).withString("storeCode", buyClickListener.model.getStoreCode()).navigation();
        }
    }

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("StoreSecondkillItemAdapter.java", StoreSecondkillBuyClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.adapter.StoreSecondkillBuyClickListener", "android.view.View", "v", "", "void"), 124);
    }

    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundClick((new StoreSecondkillBuyClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            rethrow(throwable);
        }
    }

    /**
     * Has no initializer, so the value set by the earlier static block stays; an initializer here
     * would run after that block and overwrite it.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
