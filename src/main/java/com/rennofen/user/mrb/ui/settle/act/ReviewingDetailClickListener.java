/*
 * Opens the "/mine/individual_residence" page from the details button on the pending-review result
 * screen. The click is routed through ClickAspect: onClick makes a join point from the shared
 * static part tjp0, wraps listener, view and join point in a ReviewingDetailClosure, and calls
 * aroundClick. The closure invokes onClickAroundBody only if the advice proceeds. The static
 * initializer prepares tjp0 when the class loads.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReviewingDetailClickListener implements View.OnClickListener {

    final PersonalSettleStateActivity activity;
    private static JoinPoint.StaticPart tjp0 = null;

    /**
     * Builds tjp0 once; every click reuses it for its runtime join point.
     */
    private static void preClinit() {
        Factory factory = new Factory("PersonalSettleStateActivity.java", ReviewingDetailClickListener.class);
        tjp0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.ReviewingDetailClickListener", "android.view.View", "v", "", "void"), 0x4a);
    }

    ReviewingDetailClickListener(PersonalSettleStateActivity activity) {
        this.activity = activity;
    }

    /**
     * Reached only via ReviewingDetailClosure.run, so an advice that does not proceed skips the
     * navigation.
     */
    static final void onClickAroundBody(ReviewingDetailClickListener listener, View view,
                                        JoinPoint joinPoint) {
        ARouter.getInstance().build("/mine/individual_residence").navigation();
    }

    @Override
    public void onClick(View v) {
        try {
            // the click body runs through the aspect's around advice
            JoinPoint joinPoint = Factory.makeJP(tjp0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // ReviewingDetailClosure.run casts these elements by index in exactly this order.
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundClick(new ReviewingDetailClosure(args).linkClosureAndJoinPoint(0x11010));
        } catch (Throwable throwable) {
            // Lets any Throwable from the advice or body leave onClick unchanged.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked cast lets checked exceptions pass undeclared; the return type only supports
     * the throw at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T)exception;
    }

    static {
        ReviewingDetailClickListener.preClinit();
    }
}
