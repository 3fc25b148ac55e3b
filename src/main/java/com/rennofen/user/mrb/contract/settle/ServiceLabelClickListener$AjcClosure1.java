/*
 * Runs the service-label click body when ClickAspect proceeds; the listener, view and join point
 * come out of state in the order onClick packed them, and null stands in for the void result.
 */
package com.rennofen.user.mrb.contract.settle;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ServiceLabelClickListener$AjcClosure1 extends AroundClosure {
    public ServiceLabelClickListener$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ServiceLabelClickListener.onClick_aroundBody0((ServiceLabelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
