/*
 * Wraps the check box click body as an around closure for the click aspect. Its run method ignores
 * its arguments and reads the listener, view and join point saved at construction.
 */
package com.rennofen.user.mrb.contract.appointment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CheckBoxClickClosure extends AroundClosure {
    public CheckBoxClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CheckBoxClickListener.onClickBody((CheckBoxClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
