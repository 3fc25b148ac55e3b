/*
 * Carries a continue-claim click through ClickAspect's around advice: run unpacks listener, view
 * and join point from state and calls ReceiveContinueClickListener.performClick.
 */
package com.rennofen.user.mrb.contract.order;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReceiveContinueClosure extends AroundClosure {
    public ReceiveContinueClosure(Object[] args) {
        super(args);

    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReceiveContinueClickListener.performClick((ReceiveContinueClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
