package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for the DynamicVideoClickListener click. run ignores its args parameter and uses the state array
 * given at construction.
 */
public class DynamicVideoClickListener$AjcClosure1 extends AroundClosure {
    public DynamicVideoClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds the listener, the clicked view and the join point, in that order.
        DynamicVideoClickListener.onClickBody((DynamicVideoClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
