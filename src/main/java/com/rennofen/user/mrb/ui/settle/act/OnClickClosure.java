package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure that runs the original click body of the span.
 *
 * @see IndependentStoreSettledActivity.DiyClickableSpan
 */
public class OnClickClosure extends AroundClosure {
    /**
     * args must be {span, widget, joinPoint} in this order, matching the casts in run.
     */
    public OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Uses the state stored at construction, not the args passed in. Always returns null
        // because the click body is void.
        Object[] state = this.state;
        IndependentStoreSettledActivity.DiyClickableSpan.handleClick((IndependentStoreSettledActivity.DiyClickableSpan) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
