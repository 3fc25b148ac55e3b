/*
 * Holds the listener, view and join point packed by UseCouponClickListener.onClick, and calls
 * onClickBody with them, in that order, when ClickAspect runs it.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UseCouponClosure extends AroundClosure {
    public UseCouponClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UseCouponClickListener.onClickBody((UseCouponClickListener)state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
