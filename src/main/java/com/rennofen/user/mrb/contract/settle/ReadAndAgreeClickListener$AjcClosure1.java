/*
 * Runs the read-and-agree click body when ClickAspect proceeds; the listener, view and join point
 * come out of state in the order the listener packed them, and null stands in for the void result.
 */
package com.rennofen.user.mrb.contract.settle;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReadAndAgreeClickListener$AjcClosure1 extends AroundClosure {
    public ReadAndAgreeClickListener$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReadAndAgreeClickListener.onClick_aroundBody0((ReadAndAgreeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
