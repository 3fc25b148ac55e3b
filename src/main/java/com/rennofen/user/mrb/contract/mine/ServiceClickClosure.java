/*
 * Closure handed to ClickAspect: run takes the listener, the clicked view and the join point from
 * state, in the order ServiceClickListener stores them, calls onClickBody and returns null.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ServiceClickClosure extends AroundClosure {
    public ServiceClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ServiceClickListener.onClickBody(
                (ServiceClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
