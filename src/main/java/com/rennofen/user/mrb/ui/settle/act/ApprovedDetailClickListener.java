/*
 * Opens the "/mine/individual_residence" page when the details button on the approved result
 * screen is clicked. onClick does not run that work itself. It packs the listener, the view and a
 * join point into an ApprovedDetailClosure and passes it to ClickAspect's around advice, which
 * later calls onClickAroundBody through the closure. The static join-point description in tjp0 is
 * built once at class load and shared by all instances.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ApprovedDetailClickListener implements View.OnClickListener {

    final PersonalSettleStateActivity activity;
    private static JoinPoint.StaticPart tjp0 = null;

    /**
     * Builds the static description of onClick's execution once; makeJP pairs it with each click's
     * runtime values.
     */
    private static void preClinit() {
        Factory factory = new Factory("PersonalSettleStateActivity.java", ApprovedDetailClickListener.class);
        tjp0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.ApprovedDetailClickListener", "android.view.View", "v", "", "void"), 0x63);
    }

    ApprovedDetailClickListener(PersonalSettleStateActivity activity) {
        this.activity = activity;
    }

    /**
     * Holds the real click work and is reached only through ApprovedDetailClosure.run, so it runs
     * only if aroundClick proceeds with the closure.
     */
    static final void onClickAroundBody(ApprovedDetailClickListener listener, View view,
                                        JoinPoint joinPoint) {
        ARouter.getInstance().build("/mine/individual_residence").navigation();
    }

    @Override
    public void onClick(View v) {
        try {
            // the click body runs through the aspect's around advice
            JoinPoint joinPoint = Factory.makeJP(tjp0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The order listener, view, join point must match the indexed casts in
            // ApprovedDetailClosure.run.
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundClick(new ApprovedDetailClosure(args).linkClosureAndJoinPoint(0x11010));
        } catch (Throwable throwable) {
            // Any Throwable from the advice or the body, checked or not, is rethrown as is rather
            // than wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave a method that declares none; the
     * RuntimeException return type only allows "throw rethrow(...)", and the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T)exception;
    }

    static {
        // Runs in the static initializer, so tjp0 is set before any onClick can read it.
        ApprovedDetailClickListener.preClinit();
    }
}
