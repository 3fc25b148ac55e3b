package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click state into the click aspect a_2 and calls the back action when the aspect proceeds.
 */
public class BackClickClosure extends AroundClosure {
    public BackClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state slots are listener, view and join point, in the order
        // BackClickListener.onClick builds them.
        BackClickListener.onClick_aroundBody0((BackClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
