/*
 * Bridges the aroundClick proceed call to CartCouponClickListener.handleClick. It unpacks the
 * listener, view and join point from the state captured at construction, at indices 0, 1 and 2,
 * ignores its own argument and returns null.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CartCouponClickListenerClosure extends AroundClosure {
    public CartCouponClickListenerClosure(Object[] objArr) {
        super(objArr);
    }

    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        CartCouponClickListener.handleClick((CartCouponClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
