/*
 * Runs the dial action for the customer-service button on the rejected result screen. The click
 * goes through ClickAspect: onClick builds a join point from the shared static part tjp0, wraps
 * listener, view and join point in a CallServiceClosure, and hands it to aroundClick. The closure
 * calls onClickAroundBody only when the advice proceeds. The static initializer fills tjp0 before
 * any click can happen.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.PhoneUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Second button in the rejected state. Unlike the other listeners it does not navigate. It only
 * passes a fixed digit string to PhoneUtils.dial.
 */
class CallServiceClickListener implements View.OnClickListener {

    final PersonalSettleStateActivity activity;
    private static JoinPoint.StaticPart tjp0 = null;

    /**
     * Sets tjp0 once per class load; every later click reuses it when making its runtime join
     * point.
     */
    private static void preClinit() {
        Factory factory = new Factory("PersonalSettleStateActivity.java", CallServiceClickListener.class);
        tjp0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.CallServiceClickListener", "android.view.View", "v", "", "void"), 0x7e);
    }

    CallServiceClickListener(PersonalSettleStateActivity activity) {
        this.activity = activity;
    }

    /**
     * Reached only through CallServiceClosure.run, so the dial happens only when the aspect lets
     * the click through.
     */
    static final void onClickAroundBody(CallServiceClickListener listener, View view, JoinPoint joinPoint) {
        PhoneUtils.dial("4000000000");
    }

    @Override
    public void onClick(View v) {
        try {
            // the click body runs through the aspect's around advice
            JoinPoint joinPoint = Factory.makeJP(tjp0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // CallServiceClosure.run casts state[0], state[1] and state[2] in this exact order.
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundClick(new CallServiceClosure(args).linkClosureAndJoinPoint(0x11010));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice or body threw, unchanged, even checked exceptions.
            throw rethrow(throwable);
        }
    }

    /**
     * The generic cast lets a checked Throwable pass through without a throws clause; the declared
     * return type only serves the "throw rethrow(...)" form at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T)exception;
    }

    static {
        CallServiceClickListener.preClinit();
    }
}
