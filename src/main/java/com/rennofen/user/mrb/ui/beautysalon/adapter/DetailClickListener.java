/*
 * Opens a project's detail page when a row is tapped, routing the tap through ClickAspect first.
 * onClick builds a join point from the static part, wraps itself, the view and that join point in
 * a DetailClickClosure, and hands it to aroundClick. Navigation happens when the aspect proceeds
 * into the closure, whose run calls handleClick.
 */
package com.rennofen.user.mrb.ui.beautysalon.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.beantySalon.SecondkillProjectModel;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DetailClickListener implements View.OnClickListener {
    final SecondkillProjectModel model;
    final StoreSecondkillItemAdapter adapter;
    DetailClickListener(StoreSecondkillItemAdapter adapter,SecondkillProjectModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    /**
     * Reads projectId and storeCode from the listener's model and navigates to the detail route;
     * the view and join point arguments are not used.
     */
    static final void handleClick(DetailClickListener detailClickListener, View v, JoinPoint joinPoint) {
        ARouter.getInstance().build("/project/detail").withInt("projectId", detailClickListener.model.getProjectId()).withString("storeCode", detailClickListener.model.getStoreCode()).navigation();
    }

    static {
        // Fills the static join point once per class load, before any onClick can use it. The
        // field has no initializer, so adding one at its declaration would run after this block
        // and reset it.
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("StoreSecondkillItemAdapter.java", DetailClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.adapter.DetailClickListener", "android.view.View", "v", "", "void"), 159);
    }

    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundClick((new DetailClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            rethrow(throwable);
        }
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Throws any Throwable, checked ones included, without wrapping it, because the unchecked cast
     * to T lets the compiler accept the throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
