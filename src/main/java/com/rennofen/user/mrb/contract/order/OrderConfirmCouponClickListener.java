/*
 * Click handler on the order confirmation screen that opens the /order/coupon_list route through
 * ARouter. It passes the entity's usable and unusable coupon lists and the use code of the coupon
 * the presenter currently holds. onClick builds a join point from onClickStaticPart, wraps the
 * listener, the view and that join point in an OrderConfirmCouponClickClosure, and gives it to
 * ClickAspect.aroundClick; the closure's run unpacks the array and calls onClickAroundBody. The
 * presenter and entity are read at click time, so the sent values reflect their state then.
 */
package com.rennofen.user.mrb.contract.order;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.order.OrderConfirmEntity;
import com.blankj.utilcode.aop.ClickAspect;

import java.io.Serializable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OrderConfirmCouponClickListener implements View.OnClickListener {

    /**
     * The static block fills this in when the class loads, before any onClick can read it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    /**
     * Held by reference, so changes to its coupon lists show up on the next click.
     */
    final OrderConfirmEntity entity;

    final OrderConfirmContract.Presenter presenter;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("OrderConfirmContract.java", OrderConfirmCouponClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.order.OrderConfirmCouponClickListener",
                        "android.view.View", "v", "", "void"), 267);
    }

    OrderConfirmCouponClickListener(OrderConfirmContract.Presenter presenter, OrderConfirmEntity model) {
        this.presenter = presenter;
        this.entity = model;
    }

    // Runs the click body through the aspect's around advice
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // Order must match what OrderConfirmCouponClickClosure.run reads: listener, view, join point.
            Object[] state = {this, v, joinPoint};
            // linkClosureAndJoinPoint attaches the closure to the join point and returns the
            // proceeding join point that the advice receives.
            aspect.aroundClick(new OrderConfirmCouponClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets a checked throwable from the advice leave onClick, which cannot declare
            // it; its RuntimeException return type only makes the throw statement legal.
            throw rethrow(throwable);
        }
    }

    static final void onClickAroundBody(OrderConfirmCouponClickListener o, View view, JoinPoint joinPoint) {
        // Both lists are cast to Serializable, so their runtime type must be serializable or the
        // cast throws ClassCastException; a null list passes the cast. When no coupon is chosen,
        // mUseCouponEntity is null and an empty string is sent as selectedUseCode.
        ARouter.getInstance().build("/order/coupon_list").withSerializable("usableCoupons",(Serializable) o.entity.getUsableCoupons())
                .withSerializable("unUsableCoupons",(Serializable)o.entity.getUnusableCoupons())
                .withString("selectedUseCode", o.presenter.mUseCouponEntity != null ? o.presenter.mUseCouponEntity.getUseCode():"")
                .navigation();
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
