/*
 * Around-advice closure that, when run, reads the listener, view and join point from its state
 * array in that order and calls BeautyPersonClickListener.handleClick.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BeautyPersonClickClosure extends AroundClosure {
    public BeautyPersonClickClosure(Object[] args) {

        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] state = this.state;
        BeautyPersonClickListener.handleClick((BeautyPersonClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
