/*
 * Click handler on the order confirmation screen that opens the /order/platformcoupon_list route
 * through ARouter. It sends the entity's usable platform coupons and the use code of the platform
 * coupon the presenter holds. onClick wraps the listener, the view and a join point made from
 * onClickStaticPart in an OrderConfirmPlatformCouponClickClosure and passes it to
 * ClickAspect.aroundClick; the closure's run calls onClickAroundBody. Unlike
 * OrderConfirmCouponClickListener, no unusable list is sent.
 */
package com.rennofen.user.mrb.contract.order;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.order.OrderConfirmEntity;
import com.blankj.utilcode.aop.ClickAspect;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OrderConfirmPlatformCouponClickListener implements View.OnClickListener {

    /**
     * Assigned once by the static block on class load; every click builds its join point from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Read at click time, so the latest platform coupon list is sent.
     */
    final OrderConfirmEntity entity;

    final OrderConfirmContract.Presenter presenter;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("OrderConfirmContract.java", OrderConfirmPlatformCouponClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.order.OrderConfirmPlatformCouponClickListener",
                        "android.view.View", "v", "", "void"), 277);
    }

    OrderConfirmPlatformCouponClickListener(OrderConfirmContract.Presenter presenter, OrderConfirmEntity model) {
        this.presenter = presenter;
        this.entity = model;
    }


    // Runs the click body through the aspect's around advice
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // Order must match what OrderConfirmPlatformCouponClickClosure.run reads: listener, view, join
            // point.
            Object[] state = {this, v, joinPoint};
            // The linked closure is the proceeding join point that the advice receives.
            aspect.aroundClick(new OrderConfirmPlatformCouponClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // A checked throwable from the advice passes through rethrow unchanged, because
            // onClick cannot declare it.
            throw rethrow(throwable);
        }
    }

    static final void onClickAroundBody(OrderConfirmPlatformCouponClickListener o, View view, JoinPoint joinPoint) {
        // The cast to Serializable throws ClassCastException if the list's runtime type is not
        // serializable. A null mPlatformCouponEntity, meaning nothing is selected, sends an empty
        // selectedUsePlatformCode.
        ARouter.getInstance().build("/order/platformcoupon_list")
                .withSerializable("usablePlatformCoupons",(Serializable) o.entity.getUsablePlatformCoupons())
                .withString("selectedUsePlatformCode", o.presenter.mPlatformCouponEntity != null ? o.presenter.mPlatformCouponEntity.getUseCode():"")
                .navigation();

    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
