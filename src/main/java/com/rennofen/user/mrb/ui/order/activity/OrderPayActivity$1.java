package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Title bar back handler whose body runs through AspectJ around advice instead of being called
 * directly.
 */
class OrderPayActivity$1 implements View.OnClickListener {
    final OrderPayActivity outerActivity;

    OrderPayActivity$1(OrderPayActivity activity) {
        this.outerActivity = activity;
    }


    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        preClinit();

    }

    private static void preClinit() {
        Factory $proxyFactory = new Factory("OrderPayActivity.java", OrderPayActivity$1.class);
        // Describes onClick for the join point. The signature strings must match the method, or
        // the advice receives wrong metadata.
        onClickJoinPoint = $proxyFactory.makeSJP("method-execution", $proxyFactory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.activity.OrderPayActivity$1", "android.view.View", "v", "", "void"), 101);

    }

    /**
     * The real click body: open the order list with mSelectCode 1 and finish the activity.
     */
    static final void onClick_aroundBody0(OrderPayActivity$1 $$this, View v, JoinPoint jpv) {
        ARouter.getInstance().build("/project/project_order_list").withInt("mSelectCode", 1).navigation();
        $$this.outerActivity.finish();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint jp = Factory.makeJP(onClickJoinPoint, this, this, view);
            // The advice decides whether the body runs. If it never invokes the closure, the click
            // does nothing.
            ClickAspect.aspectOf().aroundClick(new OrderPayActivity$1$OnClickClosure(new Object[]{this, view, jp}).linkClosureAndJoinPoint(69648));

        } catch (Throwable t) {
            throw rethrow(t);
        }

    }

    // Rethrows any throwable unchecked, so the advice's checked exceptions pass through onClick.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
