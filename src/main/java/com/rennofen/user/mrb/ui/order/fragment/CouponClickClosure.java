/*
 * Around-advice closure that, when the click aspect proceeds, unpacks the listener, view and join
 * point stored at construction and runs CouponClickListener.handleClick.
 */
package com.rennofen.user.mrb.ui.order.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponClickClosure extends AroundClosure {

    public CouponClickClosure(Object[] args) {
        super(args);
    }

    @Override
  public Object run(Object[] args) {
        Object[] state = this.state;
        CouponClickListener.handleClick((CouponClickListener) state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
