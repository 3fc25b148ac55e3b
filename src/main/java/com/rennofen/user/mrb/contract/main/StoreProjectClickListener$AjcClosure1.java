/*
 * Wraps one intercepted click as a closure: when the click aspect calls run, it unpacks the
 * listener, view and join point stored at construction and performs the project-detail navigation.
 */
package com.rennofen.user.mrb.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreProjectClickListener$AjcClosure1 extends AroundClosure {
    public StoreProjectClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indexes match the array built in StoreProjectClickListener.onClick (listener, view,
        // join point); reordering that array breaks these casts.
        StoreProjectClickListener.onClick_aroundBody0((StoreProjectClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
