package com.rennofen.user.mrb.contract.order;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state array built in OrderConfirmCouponClickListener.onClick. The args passed to run are ignored
 * and it always returns null.
 */
public class OrderConfirmCouponClickClosure extends AroundClosure {

    public OrderConfirmCouponClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OrderConfirmCouponClickListener _this = (OrderConfirmCouponClickListener) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        OrderConfirmCouponClickListener.onClickAroundBody(_this, view, joinPoint);
        return null;
    }
}
