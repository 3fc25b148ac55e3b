/*
 * Carries a cancel-follow click into ClickAspect as an around closure. Its run method ignores its
 * argument, takes the listener, view and join point stored at construction in that order, and
 * calls the listener's click body.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FocusStoreCancelFocusClosure extends AroundClosure {
    public FocusStoreCancelFocusClosure(Object[] objArr) {
        super(objArr);
    }

    @Override  //  org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] objArr) {
        Object[] state = this.state;
        FocusStoreCancelFocusListener.onClick_aroundBody0((FocusStoreCancelFocusListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
