/*
 * AroundClosure that forwards a captured click to ConfirmInputClickListener.onClickBody and
 * returns null.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmInputClickListener$AjcClosure1 extends AroundClosure {
    public ConfirmInputClickListener$AjcClosure1(Object[] args) {
        super(args);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 0, 1 and 2 must hold listener, view and join point; any other order fails with
        // ClassCastException.
        ConfirmInputClickListener.onClickBody((ConfirmInputClickListener)state[0], (View)state[1], (JoinPoint) state[2]);
        return null;
    }
}
