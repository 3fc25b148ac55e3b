/*
 * Sends clicks on the experience-coupon title bar through ClickAspect's around advice before the
 * actual navigation. The static initializer builds one static part describing onClick's execution,
 * and every instance shares it. onClick turns that static part into a join point, wraps it with
 * the view in a closure and passes the closure to the aspect. When the aspect proceeds, control
 * reaches handleClick, which opens the coupon history route through ARouter.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CouponHistoryClickListener implements View.OnClickListener {

    /**
     * This must be set before any click, because makeJP reads it for each click; the static
     * initializer sets it once for the class.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }


    private static void initJoinPoints() {
        Factory factory = new Factory("ExperienceCouponActivity.java",CouponHistoryClickListener.class);
        clickJoinPoint = factory
                .makeSJP("method-execution",
                   factory.makeMethodSig("1","onClick","com.rennofen.user.mrb.ui.mine.act.CouponHistoryClickListener",
                             "android.view.View",
                             "v",
                             "",
                             "void"
                   )
                   ,99
                );

    }

    final ExperienceCouponActivity activity;

    CouponHistoryClickListener(ExperienceCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        try {
            Object recver = this;
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, recver, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The element order here is the order in which the closure's run method reads them
            // back.
            Object[] state =
                    {this, view, joinPoint};
            //调用该方法执行aop逻辑
            aspect.aroundClick(new CouponHistoryClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Because of rethrow's generic type parameter, any throwable, checked or not, leaves
            // onClick unchanged. The throw keyword only satisfies the compiler, since rethrow
            // throws first.
            throw rethrow(throwable);
        }
    }

    static final void handleClick(CouponHistoryClickListener argThis, View view, JoinPoint joinPoint) {

        // The arguments are unused; every click that gets this far opens the coupon history page.
        ARouter.getInstance().build("/mine/coupon_history").navigation();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
