/*
 * Sends the title-bar back tap through ClickAspect before the activity is closed. onClick builds a
 * join point from the static part set up once in the class initializer. It puts this listener, the
 * view and that join point into a closure and hands the closure to aroundClick. The closure calls
 * onClickBody, which finishes the activity, whenever the aspect lets the click go ahead.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 返回按钮点击监听，点击经切面处理后关闭页面
 */
class CouponDetailBackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ProjectCouponDetailActivity activity;

    static {
        // Runs once at class load, so onClickStaticPart is set before any onClick builds a join
        // point from it.
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("ProjectCouponDetailActivity.java", CouponDetailBackClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.mine.act.CouponDetailBackClickListener",
                        "android.view.View", "v", "", "void"), 100);
    }

    CouponDetailBackClickListener(ProjectCouponDetailActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(CouponDetailBackClickListener listener, View view, JoinPoint point) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View view) {
        try {
            // The join point names this listener as both this and target, with the view as the
            // only argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundClick(new CouponDetailBackClickListener$OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
