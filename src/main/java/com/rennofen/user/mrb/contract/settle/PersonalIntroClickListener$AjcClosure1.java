/*
 * An AspectJ around-closure that replays a click: run reads the listener from state slot 0 and the
 * view from slot 1, ignores its args, and calls onClick.
 */
package com.rennofen.user.mrb.contract.settle;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class PersonalIntroClickListener$AjcClosure1 extends AroundClosure {
    public PersonalIntroClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ((PersonalIntroClickListener) state[0]).onClick((View) state[1]);
        return null;
    }
}
