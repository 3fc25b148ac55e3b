/*
 * AspectJ around closure that, when the advice proceeds, casts its stored state back to listener,
 * view and join point and passes them to SubscribeClickListener.onClickBody.
 */
package com.rennofen.user.mrb.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SubscribeClickListener$AjcClosure1 extends AroundClosure {
    public SubscribeClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SubscribeClickListener.onClickBody((SubscribeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
