/*
 * Opens the coupon detail page when a coupon cell is tapped, passing the coupon code and the
 * owning store's code. onClick builds a join point for itself and hands a DetailClickClosure to
 * ClickAspect.aroundClick, and the closure's run calls handleClick with the same listener and
 * view.
 */
package com.rennofen.user.mrb.contract.coupon;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.beantySalon.StoreCouponBean;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DetailClickListener implements View.OnClickListener{

    final StoreCouponBean couponEntity;

    final CouponItemAdapter adapter;

    DetailClickListener(CouponItemAdapter adapter, StoreCouponBean couponEntity){
        this.adapter = adapter;
        this.couponEntity = couponEntity;
    }

    // the click is passed to the aspect's around advice, which runs handleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The order must match the casts in DetailClickClosure.run: listener, then view, then
            // join point.
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new DetailClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(DetailClickListener listener, View v, JoinPoint jp){

        // The store code comes from the adapter, not the coupon, so every cell in one store row
        // sends the same store code.
        ARouter.getInstance().build("/home/coupon/couponCashDetails")
                .withString("couponCode",listener.couponEntity.getCouponCode())
                .withString("storeCode",listener.adapter.storeCode)
                .navigation();
    }

    // rethrows any Throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CouponContract.java", DetailClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.coupon.DetailClickListener", "android.view.View", "v", "", "void"), 354);
    }

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        // Static initializers run in text order, so this block must stay below the field
        // declaration, or the null initializer would erase the join point set here.
        initJoinPoints();
    }
}
