/*
 * Holds the listener, clicked view and join point of one row click; when the click aspect
 * proceeds, run ignores its argument and passes that stored state to
 * DetailClickListener.handleClick.
 */
package com.rennofen.user.mrb.ui.beautysalon.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetailClickClosure extends AroundClosure {
    public DetailClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        DetailClickListener.handleClick((DetailClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
