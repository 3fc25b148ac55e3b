/*
 * Handles taps on the title bar's left text. onClick wraps each tap in a join point and a closure
 * and hands them to ClickAspect, which calls handleClick through the closure. handleClick always
 * finishes the activity. When the activity was opened after a successful payment, it first routes
 * to the order list with mSelectCode 0. The static block builds the join point's static part when
 * the class is initialised, which happens before any onClick can run.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OrderDetailActivity$TitleClickListener implements View.OnClickListener {

    final OrderDetailActivity activity;

    OrderDetailActivity$TitleClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        /**
         * Java 调用切面方法入口
         */
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ClickAspect aspectOf = ClickAspect.aspectOf();
            // The state array order (listener, view, join point) must match the casts in the
            // closure's run method.
            aspectOf.aroundClick(new OrderDetailActivity$TitleClickListener$ClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow never returns; its return type only lets this line be a throw statement, so
            // checked throwables from the aspect leave onClick unchanged.
            throw rethrow(throwable);
        }
    }

    static final void handleClick(OrderDetailActivity$TitleClickListener listener, View v, JoinPoint joinPoint) {
        // This is the same branch that OrderDetailActivity.onBackPressed takes, so the title-bar
        // back and the system back lead to the same screen.
        if (listener.activity.isPaySuccess) {
            ARouter.getInstance().build("/project/project_order_list")
                    .withInt("mSelectCode", 0)
                    .navigation();
            listener.activity.finish();
        } else {
            listener.activity.finish();
        }
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("OrderDetailActivity.java", OrderDetailActivity$TitleClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.activity.OrderDetailActivity$TitleClickListener", "android.view.View", "v", "", "void"), 112);
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    static {
        initJoinPoints();
    }
}
