/*
 * Handles a tap on RefundTypeActivity's ll_wsy row by opening the refund application route with
 * the activity's project, then closing the activity. onClick does not navigate itself. It wraps
 * the call in an AspectJ join point and closure and hands them to ClickAspect's around advice, and
 * onClickAroundBody does the work when the advice proceeds through the closure.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UnusedRefundClickListener implements View.OnClickListener {

    /**
     * Signature of onClick used for each join point; it is built once, when the class loads.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final RefundTypeActivity activity;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("RefundTypeActivity.java", UnusedRefundClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.activity.UnusedRefundClickListener",
                        "android.view.View", "v", "", "void"), 71);
    }

    UnusedRefundClickListener(RefundTypeActivity activity) {
        this.activity = activity;
    }

    static final void onClickAroundBody(UnusedRefundClickListener listener, View v, JoinPoint joinPoint) {
        ARouter.getInstance().build("/project/refund_apply")
                .withSerializable("projectInfoBean", listener.activity.mProjectInfoBean)
                .navigation();
        // Finishing the activity takes the choice screen off the back stack, so Back does not
        // return to it.
        listener.activity.finish();
    }

    @Override
    public void onClick(View v) {
        try {
            // the click body runs through the aspect's around advice
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The order is listener, view, join point, which is how
            // UnusedRefundClickListener$AjcClosure1 unpacks it.
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new UnusedRefundClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable unchanged, checked or not, without wrapping it. The cast to T is
     * unchecked, and the RuntimeException return type exists only so callers can write throw
     * rethrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
