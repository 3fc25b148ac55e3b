/*
 * Runs the details click body for ClickAspect: run ignores its argument, unpacks the stored
 * listener, view and join point, calls onClickBody and returns null.
 */
package com.rennofen.user.mrb.ui.appointment.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetailsClickListenerClosure extends AroundClosure {
    public DetailsClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DetailsClickListener.onClickBody((DetailsClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
