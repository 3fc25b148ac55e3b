/*
 * Click handler on an IndividualTopAdapter item that calls show() on the presenter's mPvTime.
 * onClick builds a join point from the static part that preClinit prepares, wraps the listener,
 * the view and that join point in AgeClickListener$AjcClosure1, and passes the linked closure to
 * ClickAspect.aroundClick. The closure's run calls onClick_aroundBody0, which reads mPvTime when
 * the click arrives.
 */
package com.rennofen.user.mrb.contract.settle;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AgeClickListener implements View.OnClickListener {
    final IndividualTopAdapter adapter;

    private static JoinPoint.StaticPart staticPart;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("IndividualResidenceContract.java", AgeClickListener.class);
        // Assigned once when the class loads; clicks only make a new join point from it.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.settle.AgeClickListener", "android.view.View", "v", "", "void"), 685);
    }

    AgeClickListener(IndividualTopAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            // 通过切面执行点击逻辑
            ClickAspect aspect = ClickAspect.aspectOf();
            aspect.aroundClick(new AgeClickListener$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Checked throwables from the advice pass out of onClick unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(AgeClickListener listener, View v, JoinPoint joinPoint) {
        // When mPvTime is null, the click does nothing rather than throw NullPointerException.
        if (listener.adapter.presenter.mPvTime != null) {
            listener.adapter.presenter.mPvTime.show();
        }

    }

    // 不经声明地重新抛出异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
