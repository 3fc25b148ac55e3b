/*
 * Carries the listener, clicked view and join point in its state array; run unpacks them in that
 * order, calls StoreClickListener.handleClick and returns null.
 */
package com.rennofen.user.mrb.contract.coupon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreClickClosure extends AroundClosure {

    public StoreClickClosure(Object[] state){
        super( state );
    }

    @Override
    public Object run(Object[] args) {
        final Object[] state = this.state;
        StoreClickListener.handleClick(( StoreClickListener) state[0],(View) state[1],( JoinPoint) state[2]);
        return null;
    }
}
