/*
 * Lets ClickAspect run CloseClickListener's click body later: run ignores its argument and unpacks
 * the state array in the order CloseClickListener.onClick builds it (listener, view, join point).
 */
package com.rennofen.user.mrb.ui.shoppingcart.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CloseClickListener$AjcClosure1 extends AroundClosure {
    public CloseClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CloseClickListener.onClick_aroundBody0((CloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
