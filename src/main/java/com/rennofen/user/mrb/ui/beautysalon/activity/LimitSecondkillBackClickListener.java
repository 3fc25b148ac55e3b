/*
 * Routes the back button's click through ClickAspect.aroundClick and, when the advice proceeds,
 * finishes the owning LimitSecondkillActivity. onClick builds a join point from a static part
 * prepared once at class load, packs it into LimitSecondkillBackClickClosure, and the closure
 * calls back into onClick_aroundBody0.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LimitSecondkillBackClickListener implements View.OnClickListener {
    final LimitSecondkillActivity activity;
    /**
     * Starts null from its initializer and is then filled by the static block below, which runs
     * after it in textual order; moving the block above this line would leave it null.
     */
    private static JoinPoint.StaticPart onClickPoint = null;

    LimitSecondkillBackClickListener(LimitSecondkillActivity activity) {
        this.activity = activity;
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LimitSecondkillActivity.java", LimitSecondkillBackClickListener.class);
        onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.activity.LimitSecondkillBackClickListener", "android.view.View", "v", "", "void"), 127);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPoint, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.aroundClick((new LimitSecondkillBackClickClosure(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, leaves onClick undeclared; rethrow
            // throws it itself, so the outer throw is never reached.
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(LimitSecondkillBackClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
