/*
 * Opens the coupon cash details page when a coupon row itself is tapped, passing the coupon's code
 * and the presenter's store code as route extras. onClick only wraps the call in an AspectJ join
 * point and hands a closure to ClickAspect.aroundClick. The navigation in onClick_aroundBody0
 * happens only when that advice proceeds.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StoreCouponDetailClickListener implements View.OnClickListener {
    /**
     * Join point description for onClick, built once by the static initializer before any click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final StoreCouponListAdapter adapter;
    final StoreCouponBean storeCouponBean;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("StoreCouponListContract.java", StoreCouponDetailClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.StoreCouponDetailClickListener",
                        "android.view.View", "v", "", "void"), 227);
    }

    StoreCouponDetailClickListener(StoreCouponListAdapter adapter, StoreCouponBean storeCouponBean) {
        this.adapter = adapter;
        this.storeCouponBean = storeCouponBean;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            aspect.aroundClick(new StoreCouponDetailClickListener$AjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow never returns normally; the throw keyword just lets the method compile while
            // any Throwable from the advice propagates as is.
            throw rethrow(throwable);
        }
    }

    static final void onClick_aroundBody0(StoreCouponDetailClickListener listener, View v, JoinPoint joinPoint) {
        // StoreCode is whatever the presenter's last getStoreCoupon call stored; before any such
        // call it is still null, and the route then receives a null storeCode.
        ARouter.getInstance().build("/home/coupon/couponCashDetails").withString("couponCode", listener.storeCouponBean.getCouponCode()).withString("storeCode", listener.adapter.presenter.StoreCode).navigation();
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
