/*
 * Around closure for the navigation click: run ignores its args parameter and hands the listener,
 * view and join point in state to StoreNavigationClickListener.onClick_aroundBody0.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreNavigationClickListener$AjcClosure1 extends AroundClosure {
    public StoreNavigationClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StoreNavigationClickListener.onClick_aroundBody0((StoreNavigationClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
