/*
 * Bridges the aroundClick proceed call to UsableCouponClickListener.handleClick. It unpacks the
 * listener, view and join point from the state captured at construction, at indices 0, 1 and 2,
 * ignores its own argument and returns null.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UsableCouponClickListenerClosure extends AroundClosure {
    public UsableCouponClickListenerClosure(Object[] objArr) {
        super(objArr);
    }

    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        UsableCouponClickListener.handleClick((UsableCouponClickListener) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
