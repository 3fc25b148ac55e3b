/*
 * Lets ClickAspect's around advice run the beautician listener's click body from its stored state.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SuccessBeauticianClickListener$AjcClosure1 extends AroundClosure {
    public SuccessBeauticianClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indices follow the state array built in onClick; the void body makes run return
        // null.
        SuccessBeauticianClickListener.onClick_aroundBody0((SuccessBeauticianClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
