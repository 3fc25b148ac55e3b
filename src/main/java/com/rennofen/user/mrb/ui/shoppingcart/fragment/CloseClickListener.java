/*
 * Dismisses the coupon list dialog when its close icon is tapped, but routes the click through
 * ClickAspect's around advice instead of acting directly. The static block builds the join point
 * description once per class load. Each onClick then creates a join point and a closure holding
 * its state, and dismiss runs in onClick_aroundBody0 only when the aspect runs that closure.
 */
package com.rennofen.user.mrb.ui.shoppingcart.fragment;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CloseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final CouponListFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CouponListFragment.java", CloseClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.shoppingcart.fragment.CloseClickListener", "android.view.View", "v", "", "void"), 81);
    }

    CloseClickListener(CouponListFragment couponListFragment) {
        fragment = couponListFragment;
    }

    /**
     * Reached only through CloseClickListener$AjcClosure1.run, never from onClick itself.
     */
    static final void onClick_aroundBody0(CloseClickListener closeClickListener, View v, JoinPoint thisJoinPoint) {
        closeClickListener.fragment.dismiss();
    }

    /**
     * 点击逻辑经由切面的环绕通知执行
     */
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            // Any exception from the advice or from dismiss leaves through the catch below
            // unchanged.
            aspect.aroundClick(new CloseClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws any Throwable unchanged, checked ones included, through an unchecked cast to T. The
     * RuntimeException return type only lets callers write throw rethrow(...); the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
