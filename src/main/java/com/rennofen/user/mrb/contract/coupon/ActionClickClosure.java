/*
 * Carries the listener, clicked view and join point in its state array; run unpacks them in that
 * order, calls ActionClickListener.handleClick and returns null.
 */
package com.rennofen.user.mrb.contract.coupon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActionClickClosure extends AroundClosure {

    public ActionClickClosure(Object[] state){
        super( state );
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        ActionClickListener.handleClick(( ActionClickListener) state[0],(View) state[1],( JoinPoint) state[2]);
        return null;
    }
}
