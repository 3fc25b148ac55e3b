/*
 * Bridges ClickAspect's around advice to the return-button click body, passing the listener, view
 * and join point held in state, and returns null.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReturnClickListener$OnClickClosure extends AroundClosure {
    public ReturnClickListener$OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReturnClickListener.onClickBody((ReturnClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
