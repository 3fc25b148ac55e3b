/*
 * Closes the invitation screen when cancel is clicked, with the click routed through ClickAspect.
 * The static part of the join point is built once, when the class is initialized. Each onClick
 * builds a join point from that static part and packs listener, view and join point into an array,
 * in the order CancelClickClosure casts them. It then hands the closure to aroundClick, which
 * reaches handleClick.
 */
package com.rennofen.user.mrb.ui.login.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Cancel button handler. The click is wrapped in an AspectJ join point and handed to
 * ClickAspect.aspectOf().aroundClick(...) through CancelClickClosure, not run directly.
 */
class CancelClickListener
        implements View.OnClickListener {

    final InvitationActivity activity;

    CancelClickListener(InvitationActivity activity) {
        this.activity = activity;
    }

    /**
     * Stays null until the static initializer below runs, which happens before any instance can
     * receive a click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("InvitationActivity.java", CancelClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.login.act.CancelClickListener", "android.view.View", "v", "",
                        "void"), 74);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ClickAspect aopAspectRunner = ClickAspect.aspectOf();
            // Index order must match CancelClickClosure.run: 0 is this listener, 1 the view, 2 the
            // join point.
            Object[] state = new Object[3];
            state[0] = this;
            state[1] = v;
            state[2] = joinPoint;
            aopAspectRunner.aroundClick(new CancelClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes the Throwable on unchanged, checked or not; the RuntimeException return type
            // only lets this be written as a throw statement.
            throw rethrow(throwable);
        }
    }

    /**
     * Only the listener's activity is used; the view and join point arguments are ignored.
     */
    static final void handleClick(CancelClickListener cancelClickListener, View v1, JoinPoint joinPoint) {
        cancelClickListener.activity.finish();
    }


    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

}
