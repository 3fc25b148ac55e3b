/*
 * Holds an AmountEditClickListener, the clicked View and a JoinPoint as state; run ignores its
 * args and passes that state, in that order, to onClickAroundBody0.
 */
package com.rennofen.user.mrb.ui.shoppingcart.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AmountEditClickListener$AjcClosure1 extends AroundClosure {
    public AmountEditClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AmountEditClickListener.onClickAroundBody0((AmountEditClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
