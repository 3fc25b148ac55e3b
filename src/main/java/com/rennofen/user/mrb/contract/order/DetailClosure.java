/*
 * Carries a coupon detail click through ClickAspect's around advice: run unpacks the listener,
 * view and join point from state and calls DetailClickListener.performClick.
 */
package com.rennofen.user.mrb.contract.order;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetailClosure extends AroundClosure {
    public DetailClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DetailClickListener.performClick((DetailClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
