/*
 * Wraps a store-row click as an around closure for ClickAspect. Its run method ignores its
 * argument, takes the listener, view and join point from the state array set at construction, and
 * calls the listener's click body.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FocusStoreItemClickClosure extends AroundClosure {
    public FocusStoreItemClickClosure(Object[] objArr) {
        super(objArr);
    }

    @Override  //  org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        FocusStoreItemClickListener.onClick_aroundBody0((FocusStoreItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
