/*
 * Carries the listener, view and join point from CouponDetailClickListener.onClick so ClickAspect
 * can run the coupon detail navigation.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponDetailClosure extends AroundClosure {
    public CouponDetailClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Order matches the array built in onClick: listener, view, join point.
        CouponDetailClickListener.onClickBody((CouponDetailClickListener)state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
