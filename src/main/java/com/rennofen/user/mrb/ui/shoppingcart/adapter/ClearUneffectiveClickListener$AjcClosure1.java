/*
 * Holds a ClearUneffectiveClickListener, the clicked View and a JoinPoint as state; run ignores
 * its args and passes that state, in that order, to
 * ClearUneffectiveClickListener.onClickAroundBody0.
 */
package com.rennofen.user.mrb.ui.shoppingcart.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClearUneffectiveClickListener$AjcClosure1 extends AroundClosure {
    public ClearUneffectiveClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ClearUneffectiveClickListener.onClickAroundBody0((ClearUneffectiveClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
