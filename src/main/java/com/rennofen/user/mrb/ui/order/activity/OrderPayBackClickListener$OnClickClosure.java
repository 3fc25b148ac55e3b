/*
 * Packs one pending OrderPayBackClickListener click so around-advice can proceed with it later.
 * run unpacks the listener, the view and the join point from the state array and calls the click
 * body.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderPayBackClickListener$OnClickClosure extends AroundClosure {
    public OrderPayBackClickListener$OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = this.state;
        // These indices must match the array built in OrderPayBackClickListener.onClick.
        OrderPayBackClickListener.onClick_aroundBody0((OrderPayBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        // Returns null because the click body is void.
        return null;
    }
}
