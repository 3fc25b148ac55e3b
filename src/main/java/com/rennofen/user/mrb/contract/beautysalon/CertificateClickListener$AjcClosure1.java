package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the click body for CertificateClickListener once it is called through the
 * closure. The order of the state array must match the array built in onClick.
 */
public class CertificateClickListener$AjcClosure1 extends AroundClosure {
    public CertificateClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * state[0] is the listener, state[1] the clicked view and state[2] the join point. A different
     * order fails on the casts. Returns null because onClick is void.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        CertificateClickListener.onClick_aroundBody0((CertificateClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
