package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click state into ClickAspect and calls the back action when the aspect proceeds.
 */
public class LimitSecondkillBackClickClosure extends AroundClosure {
    public LimitSecondkillBackClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state slots are listener, view and join point, in the order
        // LimitSecondkillBackClickListener.onClick builds them.
        LimitSecondkillBackClickListener.onClick_aroundBody0((LimitSecondkillBackClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
