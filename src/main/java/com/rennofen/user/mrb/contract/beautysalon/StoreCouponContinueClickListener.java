/*
 * Handles a tap on a coupon row's continue button by sending that coupon's code and row position
 * to the presenter's ReceiveStoreCoupon request. onClick builds an AspectJ join point from the
 * static part prepared at class load and passes a closure to ClickAspect.aroundClick. The body in
 * onClick_aroundBody0 runs only when that around advice proceeds.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StoreCouponContinueClickListener implements View.OnClickListener {
    /**
     * Describes the onClick execution join point; ajc$preClinit sets it once from the static
     * initializer, before any instance can be clicked.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final StoreCouponListAdapter adapter;
    final int position;
    final StoreCouponBean storeCouponBean;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("StoreCouponListContract.java", StoreCouponContinueClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.StoreCouponContinueClickListener",
                        "android.view.View", "v", "", "void"), 200);
    }

    StoreCouponContinueClickListener(StoreCouponListAdapter adapter, StoreCouponBean storeCouponBean, int position) {
        this.adapter = adapter;
        this.storeCouponBean = storeCouponBean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            aspect.aroundClick(new StoreCouponContinueClickListener$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow never returns, so this throw only satisfies Java's flow checks; any
            // Throwable from the advice leaves onClick unchanged, checked or not.
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(StoreCouponContinueClickListener listener, View v, JoinPoint joinPoint) {
        // The position is the one captured when the row was bound. The presenter overwrites that
        // slot of its coupon list with the server's reply, so the list must not have shifted in
        // between.
        listener.adapter.presenter.ReceiveStoreCoupon(listener.storeCouponBean.getCouponCode(), listener.position);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
