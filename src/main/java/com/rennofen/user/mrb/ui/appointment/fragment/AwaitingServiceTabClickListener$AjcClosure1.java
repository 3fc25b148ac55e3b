/*
 * Closure passed to the click aspect's around advice. Its state array holds the listener, the view
 * and the join point, which run casts back before calling the awaiting-service click body.
 */
package com.rennofen.user.mrb.ui.appointment.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AwaitingServiceTabClickListener$AjcClosure1 extends AroundClosure {
    public AwaitingServiceTabClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AwaitingServiceTabClickListener.onClickBody((AwaitingServiceTabClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
