/*
 * Carries one shadow-view click for ClickAspect: run() unpacks listener, view and join point from
 * state, in the order onClick stored them, calls the static body and returns null.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShadowClickClosure extends AroundClosure {
    public ShadowClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShadowClickListener.onClick_aroundBody0((ShadowClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
