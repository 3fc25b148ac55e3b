/*
 * Handles taps on a whole appointment card. Through the same closure-and-aspect wrapping,
 * onClickBody routes to the appointment details page for the bean captured at bind time.
 */
package com.rennofen.user.mrb.ui.appointment.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.appointment.AppointmentDetailsBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DetailsClickListener implements View.OnClickListener {
    final AppointmentDetailsBean data;

    DetailsClickListener(AppointmentDetailsBean data) {
        this.data = data;
    }

    /**
     * 详情
     */
    @Override
    public void onClick(View v) {
        try {
            // The state order is listener, view, join point, and DetailsClickListenerClosure.run
            // reads them by those indexes.
            ClickAspect.aspectOf().aroundClick(new DetailsClickListenerClosure(new Object[]{this, v, Factory.makeJP(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(DetailsClickListener detailsClickListener, View v, JoinPoint joinPoint) {
        // The id is sent as a string extra, not an int, and isAlert is always "1".
        ARouter.getInstance().build("/appointment/details")
                .withString("id", String.valueOf(detailsClickListener.data.getId()))
                .withString("isAlert", "1")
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
        // Built at class load so Factory.makeJP has the join-point part on the first click.
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("AppointmentHomeItemFragment.java", DetailsClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.appointment.fragment.DetailsClickListener", "android.view.View", "v", "", "void"), 413);
    }
}
