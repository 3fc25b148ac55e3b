/*
 * Lets ClickAspect run DismissClickListener's click body later: run ignores its argument and
 * unpacks the listener, view and join point in the order DismissClickListener.onClick puts them
 * into the state array.
 */
package com.rennofen.user.mrb.ui.shoppingcart.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DismissClickListener$AjcClosure1 extends AroundClosure {
    public DismissClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DismissClickListener.onClick_aroundBody0((DismissClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
