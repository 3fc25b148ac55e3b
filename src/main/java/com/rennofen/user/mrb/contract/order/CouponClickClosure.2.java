package com.rennofen.user.mrb.contract.order;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Unpacks the state array built in CouponClickListener.onClick. The args passed to run are ignored
 * and it always returns null.
 */
public class CouponClickClosure extends AroundClosure {

    public CouponClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CouponClickListener _this = (CouponClickListener) state[0];
        View view = (View) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        CouponClickListener.onClickAroundBody(_this, view, joinPoint);
        return null;
    }
}
