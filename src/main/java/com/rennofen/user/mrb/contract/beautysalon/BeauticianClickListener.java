/*
 * Handles a tap on a beautician row by routing it through ClickAspect. onClick builds a join point
 * and a closure, and the aspect decides whether to proceed. If it does, the closure calls
 * onClickBody, which opens the beautician page with the row's code. The static join-point
 * description is built once when the class loads and is reused for every click.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.store.BeautyPersonInfoBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BeauticianClickListener implements View.OnClickListener {
    /**
     * Filled in by the static initializer, so it is set before any instance can receive a click.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final BeautyPersonInfoBean data;
    final BeauticianAdapter outer;

    BeauticianClickListener(BeauticianAdapter adapter, BeautyPersonInfoBean beautyPersonInfoBean) {
        this.outer = adapter;
        this.data = beautyPersonInfoBean;
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BeautySalonMainContract.java", BeauticianClickListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.BeauticianClickListener", "android.view.View", "v", "", "void"), 899);
    }

    static final void onClickBody(BeauticianClickListener clickListener, View v, JoinPoint proceedingJoinPoint) {
        // Navigation uses the bean captured at construction; the clicked view is not used here.
        ARouter.getInstance().build("/beautysalon/personhome").withString("beauCode", clickListener.data.getBeauticianCode()).navigation();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The closure unpacks the array in this order: listener, view, join point. Whether
            // onClickBody runs at all is up to aroundClick.
            aspect.aroundClick(new BeauticianClickListener$AjcClosure1(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the aspect throws, checked or not, leaves onClick unchanged, because
            // onClick cannot declare checked exceptions.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable from the aspect without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape. The RuntimeException return
        // type exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
