/*
 * Closure the click aspect proceeds through for the coupon screen's button: run unpacks the
 * activity, view and join point from state, calls the activity's handleClick and returns null.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityClickClosure extends AroundClosure {
    public ActivityClickClosure(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        {
            OrderConfirmCouponListActivity.handleClick((OrderConfirmCouponListActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        }
        return null;
    }
}
