/*
 * Closure the click aspect proceeds through for a multi-store coupon checkbox: run unpacks the
 * listener, view and join point from state, calls the listener's handleClick and returns null.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CartCouponSelectClickClosure extends AroundClosure {
    public CartCouponSelectClickClosure(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        {
            CartCouponSelectClickListener.handleClick((CartCouponSelectClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        }
        return null;
    }
}
