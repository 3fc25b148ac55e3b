/*
 * Lets ClickAspect's around advice proceed into IndividualResidenceActivity's click handling.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs IndividualResidenceActivity.handleClick from the state array. The run args parameter is
 * ignored.
 */
public class IndividualResidenceClickClosure extends AroundClosure {
    public IndividualResidenceClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        // The casts need state to hold the activity, the view and the join point in that order;
        // any other order throws ClassCastException.
        IndividualResidenceActivity.handleClick((IndividualResidenceActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
