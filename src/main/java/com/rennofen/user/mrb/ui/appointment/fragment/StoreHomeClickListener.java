/*
 * Handles taps on the store name in an outer row. Through the same closure-and-aspect wrapping,
 * onClickBody routes to the store home page, passing the store code of the bean captured when the
 * row was bound.
 */
package com.rennofen.user.mrb.ui.appointment.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.appointment.AppointmentDetailsBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StoreHomeClickListener implements View.OnClickListener {
    /**
     * The row's appointment; only its store code is used.
     */
    final AppointmentDetailsBean appointmentProjectBean;


    StoreHomeClickListener(AppointmentDetailsBean appointmentProjectBean) {
        this.appointmentProjectBean = appointmentProjectBean;
    }

    /**
     * 门店信息
     */
    @Override
    public void onClick(View v) {
        try {
            // The state order is listener, view, join point, and StoreHomeClickListenerClosure.run
            // reads them by those indexes.
            ClickAspect.aspectOf().aroundClick(new StoreHomeClickListenerClosure(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(StoreHomeClickListener storeHomeClickListener, View v, JoinPoint joinPoint) {
        // The store page receives only the storeCode string extra.
        ARouter.getInstance().build("/beautysalon/home")
                .withString("storeCode", storeHomeClickListener.appointmentProjectBean.getStoreCode())
                .navigation();
    }

    /**
     * The erased cast lets the caught Throwable escape unwrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        // Built at class load so the first click has the join-point part.
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("AppointmentHomeItemFragment.java", StoreHomeClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.appointment.fragment.StoreHomeClickListener", "android.view.View", "v", "", "void"), 271);
    }
}
