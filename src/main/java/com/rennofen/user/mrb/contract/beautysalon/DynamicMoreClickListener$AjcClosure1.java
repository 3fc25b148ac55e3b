package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body for DynamicMoreClickListener when it is called through the
 * closure. The state order must match onClick.
 */
public class DynamicMoreClickListener$AjcClosure1 extends AroundClosure {
    public DynamicMoreClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * state[0] is the listener, state[1] the view and state[2] the join point. A different order
     * fails on the casts.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        DynamicMoreClickListener.onClick_aroundBody0((DynamicMoreClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
