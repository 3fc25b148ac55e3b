package com.rennofen.user.mrb.contract.order;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state array built in OrderConfirmPlatformCouponClickListener.onClick. The args passed to run are
 * ignored and it always returns null.
 */
public class OrderConfirmPlatformCouponClickClosure extends AroundClosure {

    public OrderConfirmPlatformCouponClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OrderConfirmPlatformCouponClickListener _this = (OrderConfirmPlatformCouponClickListener) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        OrderConfirmPlatformCouponClickListener.onClickAroundBody(_this, view, joinPoint);
        return null;
    }
}
