/*
 * Lets the click aspect run the confirm handler's body. run takes the listener, view and join
 * point from state at indexes 0, 1 and 2, in the order SureSelectClickListener.onClick packs them,
 * and ignores its own args.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SureSelectClickClosure extends AroundClosure {
    public SureSelectClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SureSelectClickListener.onClickBody((SureSelectClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
