/*
 * Runs the complete click body for ClickAspect: run ignores its argument, unpacks the stored
 * listener, view and join point, calls onClickBody and returns null.
 */
package com.rennofen.user.mrb.ui.appointment.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CompleteClickListenerClosure extends AroundClosure {
    public CompleteClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CompleteClickListener.onClickBody((CompleteClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
