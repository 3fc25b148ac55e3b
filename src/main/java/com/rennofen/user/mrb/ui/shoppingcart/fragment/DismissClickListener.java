/*
 * Dismisses the coupon list dialog when its bottom text button is tapped, but hands the click to
 * ClickAspect's around advice instead of acting directly. The static block builds the onClick join
 * point description once per class load. Each click then gets a join point and a closure carrying
 * its state, and dismiss runs in onClick_aroundBody0 only when the aspect runs that closure.
 */
package com.rennofen.user.mrb.ui.shoppingcart.fragment;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DismissClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final CouponListFragment fragment;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CouponListFragment.java", DismissClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.shoppingcart.fragment.DismissClickListener", "android.view.View", "v", "", "void"), 88);
    }

    DismissClickListener(CouponListFragment couponListFragment) {
        fragment = couponListFragment;
    }

    /**
     * Reached only through DismissClickListener$AjcClosure1.run, never from onClick itself.
     */
    static final void onClick_aroundBody0(DismissClickListener dismissClickListener, View v, JoinPoint thisJoinPoint) {
        dismissClickListener.fragment.dismiss();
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
            // Any exception from the advice or from dismiss reaches the catch below unchanged.
            aspect.aroundClick(new DismissClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws any Throwable unchanged, checked ones included, through an unchecked cast to T. The
     * RuntimeException return type only allows the throw rethrow(...) form in callers; the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
