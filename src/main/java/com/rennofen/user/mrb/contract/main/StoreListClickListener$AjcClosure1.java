/*
 * Around-closure for StoreListClickListener; run unpacks the listener, view and join point stored
 * at construction, calls the listener's click body, and returns null.
 */
package com.rennofen.user.mrb.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreListClickListener$AjcClosure1  extends AroundClosure {

    public StoreListClickListener$AjcClosure1(Object[] args) { super(args);}

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        StoreListClickListener.onClick_aroundBody0((StoreListClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
