package com.rennofen.user.mrb.contract.order;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state array built in PlatformCouponClickListener.onClick. The args passed to run are
 * ignored and it always returns null.
 */
public class PlatformCouponClickClosure extends AroundClosure {

    public PlatformCouponClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PlatformCouponClickListener _this = (PlatformCouponClickListener) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        PlatformCouponClickListener.onClickAroundBody(_this, view, joinPoint);
        return null;
    }
}
