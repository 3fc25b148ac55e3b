/*
 * Opens the presenter's sex-selection dialog when the sex field of the top form row is tapped.
 * MaleClickListener and FemaleClickListener then dismiss mSexSelectDialog and set sex to 1 or 2.
 * onClick passes the listener, the view and a join point through ClickAspect's around advice,
 * which may proceed into onClick_aroundBody0.
 */
package com.rennofen.user.mrb.contract.settle;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SexClickListener implements View.OnClickListener {
    final IndividualTopAdapter adapter;

    private static JoinPoint.StaticPart staticPart;

    static {
        preClinit();
    }

    /**
     * Built once, at class load; every click reuses this static part.
     */
    private static void preClinit() {
        Factory factory = new Factory("IndividualResidenceContract.java", SexClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.settle.SexClickListener", "android.view.View", "v", "", "void"), 694);
    }

    SexClickListener(IndividualTopAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            // 通过切面执行点击逻辑
            ClickAspect aspect = ClickAspect.aspectOf();
            aspect.aroundClick(new SexClickListener$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(SexClickListener listener, View v, JoinPoint joinPoint) {
        listener.adapter.presenter.showSexSelectDialog();
    }

    // 不经声明地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so any checked exception passes out of onClick
        // unchanged.
        throw (T) thrown;
    }
}
