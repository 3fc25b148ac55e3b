/*
 * Handles the title-bar back tap on the pay screen: it opens the order list with mSelectCode 1 and
 * finishes the activity. onClick does not run that body itself; it builds a join point and passes
 * a closure to ClickAspect's around-click advice, which decides whether to proceed into
 * onClick_aroundBody0. The static join-point part is created once, when the class is initialised.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OrderPayBackClickListener implements View.OnClickListener {
    /**
     * The activity that the click body finishes.
     */
    final OrderPayActivity outerActivity;

    OrderPayBackClickListener(OrderPayActivity activity) {
        this.outerActivity = activity;
    }


    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        // Must run before any onClick, because makeJP reads onClickJoinPoint.
        preClinit();

    }

    private static void preClinit() {
        Factory factory = new Factory("OrderPayActivity.java", OrderPayBackClickListener.class);
        // Describes onClick as a public (modifier 1) void method taking View v; the advice sees
        // this signature through the join point.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.activity.OrderPayBackClickListener", "android.view.View", "v", "", "void"), 101);

    }

    /**
     * The click body proper, reached only through the closure's run; it does the same navigation
     * and finish as the activity's back key.
     */
    static final void onClick_aroundBody0(OrderPayBackClickListener listener, View v, JoinPoint joinPoint) {
        ARouter.getInstance().build("/project/project_order_list").withInt("mSelectCode", 1).navigation();
        listener.outerActivity.finish();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint jp = Factory.makeJP(onClickJoinPoint, this, this, view);
            // The array order must stay listener, view, join point, matching the indices the
            // closure reads.
            ClickAspect.aspectOf().aroundClick(new OrderPayBackClickListener$OnClickClosure(new Object[]{this, view, jp}).linkClosureAndJoinPoint(69648));

        } catch (Throwable t) {
            // Any throwable from the advice or the body comes out of onClick unchanged.
            throw rethrow(t);
        }

    }

    // Rethrows any throwable unchecked, so the advice's checked exceptions pass through onClick.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
