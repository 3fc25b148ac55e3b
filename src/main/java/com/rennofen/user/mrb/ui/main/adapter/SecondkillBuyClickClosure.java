/*
 * Carries a buy-button click into ClickAspect's around advice. Proceeding calls
 * SecondkillBuyClickListener.onClick_aroundBody0.
 */
package com.rennofen.user.mrb.ui.main.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SecondkillBuyClickClosure extends AroundClosure {
    public SecondkillBuyClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The args parameter is ignored. The state slots are listener, view and join point, in the
        // same order SecondkillBuyClickListener.onClick builds them.
        SecondkillBuyClickListener.onClick_aroundBody0((SecondkillBuyClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
