/*
 * Handles a tap on one project slot of a store row by opening the project detail route with that
 * project's id and the store's code. The click does not navigate directly. onClick builds a join
 * point from the static part prepared when the class loads, wraps this listener, the view and that
 * join point in a closure, and hands the closure to ClickAspect. Through that closure the aspect
 * can run the navigation body. Any Throwable from the aspect is rethrown unchanged.
 */
package com.rennofen.user.mrb.contract.main;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.appointment.StoreInfoBean;
import com.rennofen.user.mrb.entity.response.StoreProjectEntity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StoreProjectClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final StoreResultAdapter adapter;
    final StoreProjectEntity projectEntity;
    final StoreInfoBean storeInfo;

    StoreProjectClickListener(StoreResultAdapter adapter, StoreProjectEntity projectEntity, StoreInfoBean storeInfo) {
        this.adapter = adapter;
        this.projectEntity = projectEntity;
        this.storeInfo = storeInfo;
    }

    /**
     * Reached through the closure's run. It reads the id and store code captured at construction,
     * so a null entity or store info fails here at click time, not when the row is bound.
     */
    static final void onClick_aroundBody0(StoreProjectClickListener listener, View view, JoinPoint joinPoint) {
        ARouter.getInstance().build("/project/detail").withInt("projectId", listener.projectEntity.getId())
                .withString("storeCode", listener.storeInfo.getStoreCode()).navigation();
    }

    // The click is routed through the aspect, which then runs onClick_aroundBody0
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The aspect receives the closure rather than the view. onClick_aroundBody0 runs only
            // if the aspect proceeds with that closure.
            aspect.aroundClick((new StoreProjectClickListener$AjcClosure1(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave onClick, whose signature declares
     * none, without wrapping. The RuntimeException return type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // This runs at class load, before any click, so ajc$tjp_0 is set by the time onClick
        // passes it to Factory.makeJP.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("StoreSearchContract.java", StoreProjectClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.main.StoreProjectClickListener", "android.view.View", "v", "", "void"), 237);
    }
}
