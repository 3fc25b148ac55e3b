/*
 * Wraps one ServiceTypeClickListener click for ClickAspect's around advice. The state array holds
 * the listener, the view and the join point, and run passes them to onClick_aroundBody0, returning
 * null.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ServiceTypeClickListener$AjcClosure1 extends AroundClosure {
    public ServiceTypeClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ServiceTypeClickListener.onClick_aroundBody0((ServiceTypeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
