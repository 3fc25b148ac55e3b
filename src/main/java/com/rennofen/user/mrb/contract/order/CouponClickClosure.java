/*
 * Around-advice closure for store coupon clicks: run opens the store coupon list with the captured
 * listener and view.
 */
package com.rennofen.user.mrb.contract.order;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponClickClosure extends AroundClosure {
    public CouponClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The run arguments are ignored; the constructor's state array is used instead.
        Object[] state = this.state;
        CouponClickListener.openCouponList((CouponClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
