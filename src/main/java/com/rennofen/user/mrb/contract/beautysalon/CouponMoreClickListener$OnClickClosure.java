/*
 * Wraps a coupon-list click as an AspectJ around closure whose state array carries the listener,
 * view and join point; run forwards these to onClickBody and returns null.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponMoreClickListener$OnClickClosure extends AroundClosure {
    public CouponMoreClickListener$OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CouponMoreClickListener.onClickBody((CouponMoreClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
