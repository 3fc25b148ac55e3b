/*
 * Around-advice closure for platform coupon clicks: run ignores its arguments and calls
 * openPlatformCouponList with the listener, view and join point captured at construction.
 */
package com.rennofen.user.mrb.contract.order;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlatformCouponClickClosure extends AroundClosure {
    public PlatformCouponClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PlatformCouponClickListener.openPlatformCouponList((PlatformCouponClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
