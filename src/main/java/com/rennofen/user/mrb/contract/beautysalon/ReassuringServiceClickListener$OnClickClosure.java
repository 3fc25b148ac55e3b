/*
 * Lets ClickAspect proceed into the reassuring-service click handler: run reads listener, view and
 * join point from the closure state, in that order, and returns null.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReassuringServiceClickListener$OnClickClosure extends AroundClosure {
    public ReassuringServiceClickListener$OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReassuringServiceClickListener.onClickBody((ReassuringServiceClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
