/*
 * Handles a tap on a row's store name by routing to "/beautysalon/home" with the project's store
 * code as "storeCode". onClick passes ClickAspect a join point and a closure over this listener
 * and the view. The static block fills onClickPointcut when the class loads, so it is ready for
 * the first tap.
 */
package com.rennofen.user.mrb.ui.appointment.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.appointment.AppointmentProjectBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UnbookedStoreNameClickListener implements View.OnClickListener {
    final UnbookedProjectRowAdapter adapter;
    /**
     * Captured when the row was bound; the route reads its store code at tap time.
     */
    final AppointmentProjectBean appointmentProjectBean;

    UnbookedStoreNameClickListener(UnbookedProjectRowAdapter adapter, AppointmentProjectBean appointmentProjectBean) {
        this.adapter = adapter;
        this.appointmentProjectBean = appointmentProjectBean;
    }

    /**
     * The actual click body. It runs only through the closure, when the around advice of ClickAspect
     * proceeds.
     */
    static final void onClick_aroundBody0(UnbookedStoreNameClickListener listener, View v, org.aspectj.lang.JoinPoint joinPoint) {
        ARouter.getInstance().build("/beautysalon/home").withString("storeCode", listener.appointmentProjectBean.getStoreCode()).navigation();
    }



    /**
     * Shared by all instances and created once by initPointcuts.
     */
    private static JoinPoint.StaticPart onClickPointcut = null;

    private static void initPointcuts() {
        Factory factory = new Factory("AppointmentNoHomeItemFragment.java", UnbookedStoreNameClickListener.class);
        onClickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.appointment.fragment.UnbookedStoreNameClickListener", "android.view.View", "v", "", "void"), 241);
    }

    static {
        initPointcuts();
    }


    /**
     * The click is routed through ClickAspect.aspectOf() instead of running directly, so that aspect decides
     * whether and when the body runs.
     */
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPointcut, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new UnbookedStoreNameClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The erased cast throws the caught object unchanged. The RuntimeException return type only
     * lets onClick write throw rethrow(...), and nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
