/*
 * Around closure for the introduction toggle click: run casts the three state entries back to
 * listener, view and join point, calls onClickBody, and always returns null.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class IntroduceToggleClickListener$OnClickClosure extends AroundClosure {
    public IntroduceToggleClickListener$OnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        IntroduceToggleClickListener.onClickBody((IntroduceToggleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
