/*
 * Opens the cash coupon detail screen for one coupon when its list item is tapped, sending that
 * coupon's code along an ARouter path. The tap does not navigate directly: onClick packs this
 * listener, the view and a JoinPoint into a CouponDetailClosure and passes it to
 * ClickAspect.aroundClick, so the navigation in onClickBody happens only when that advice runs the
 * closure. The JoinPoint is built from the static part that the static initializer prepares when
 * the class loads, before any click can arrive.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CouponDetailClickListener implements View.OnClickListener {
    final CouponListAdapter adapter;
    final StoreCouponBean storeCouponBean;

    CouponDetailClickListener(CouponListAdapter couponListAdapter, StoreCouponBean storeCouponBean) {
        adapter = couponListAdapter;
       this.storeCouponBean=storeCouponBean;
    }

    /**
     * Runs when CouponDetailClosure.run is invoked; reads the code from the coupon captured at
     * construction, so each row's listener opens the coupon it was bound with.
     */
    static final  void onClickBody(CouponDetailClickListener listener, View view, JoinPoint joinPoint) {
        ARouter.getInstance().build("/home/coupon/couponCashDetails")
                    .withString("couponCode", listener.storeCouponBean.getCouponCode()).navigation();

    }

    @Override
    public void onClick(View v) {
        try {
            final View view = v;
            // Uses the static part set at class load, with this listener as both the executing
            // object and the target and the clicked view as the argument.
            final JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] closureArgs = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new CouponDetailClosure(closureArgs).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable unchecked, as the woven advice may throw checked ones
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        ajc$preClinitCouponDetailClickListener();
    }

    private static void ajc$preClinitCouponDetailClickListener() {
        Factory factory = new Factory("MyCouponContract.java",
                CouponDetailClickListener.class);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.beautysalon.CouponDetailClickListener", "android.view.View", "v",
                        "", "void"), 224);

    }
}
