/*
 * Carries a row click into ClickAspect's around advice. Proceeding calls
 * SecondkillItemClickListener.onClick_aroundBody0.
 */
package com.rennofen.user.mrb.ui.main.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SecondkillItemClickClosure extends AroundClosure {
    public SecondkillItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args parameter is ignored. The state slots are listener, view and join point, in the
        // order onClick builds them.
        SecondkillItemClickListener.onClick_aroundBody0((SecondkillItemClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
