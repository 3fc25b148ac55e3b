/*
 * Closure that ClickAspect runs for a submit click; run ignores its argument and passes the stored
 * listener, view and join point to SubmitClickListener.handleClick.
 */
package com.rennofen.user.mrb.ui.login.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SubmitClickClosure extends AroundClosure {
    public SubmitClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SubmitClickListener.handleClick((SubmitClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
