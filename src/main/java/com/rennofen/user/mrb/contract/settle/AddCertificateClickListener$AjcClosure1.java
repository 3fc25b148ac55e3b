/*
 * Closure whose run casts its three state slots back to listener, view and join point and calls
 * AddCertificateClickListener.onClick_aroundBody0.
 */
package com.rennofen.user.mrb.contract.settle;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddCertificateClickListener$AjcClosure1 extends AroundClosure {
    public AddCertificateClickListener$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slot order must match the array built in AddCertificateClickListener.onClick; a
        // mismatch throws ClassCastException.
        AddCertificateClickListener.onClick_aroundBody0((AddCertificateClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
