package com.rennofen.user.mrb.contract.settle;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for the sex row click. state must hold the listener, view and join point in that order.
 */
public class IndividualResidenceContract$Presenter$11$3$AjcClosure1 extends AroundClosure {
    public IndividualResidenceContract$Presenter$11$3$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        IndividualResidenceContract$Presenter$11$3.onClick_aroundBody0((IndividualResidenceContract$Presenter$11$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
