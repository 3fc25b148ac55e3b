package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs IndividualResidenceShotClickListener.handleClick from the state array of listener, view and join point. The
 * args parameter is ignored.
 */
public class IndividualResidenceShotClickClosure extends AroundClosure {
    public IndividualResidenceShotClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        IndividualResidenceShotClickListener.handleClick((IndividualResidenceShotClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
