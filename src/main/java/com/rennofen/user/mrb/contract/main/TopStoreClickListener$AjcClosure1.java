/*
 * Around-closure for TopStoreClickListener; run unpacks the listener, view and join point stored
 * at construction, calls TopStoreClickListener.onClick_aroundBody0, and returns null.
 */
package com.rennofen.user.mrb.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopStoreClickListener$AjcClosure1  extends AroundClosure {

    public TopStoreClickListener$AjcClosure1(Object[] args) { super(args);}

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;

        TopStoreClickListener.onClick_aroundBody0((TopStoreClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
