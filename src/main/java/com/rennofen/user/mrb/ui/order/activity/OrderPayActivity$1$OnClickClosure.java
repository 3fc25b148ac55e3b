package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click arguments so the around advice can run the real body. state holds, in order,
 * the listener, the view and the join point.
 */
public class OrderPayActivity$1$OnClickClosure extends AroundClosure {
    public OrderPayActivity$1$OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object[] args) {
        java.lang.Object[] state = ((java.lang.Object[]) (this.state));
        // These indices must match the array built in OrderPayActivity$1.onClick.
        OrderPayActivity$1.onClick_aroundBody0((OrderPayActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
