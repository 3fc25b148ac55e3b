/*
 * Closure that holds the delete listener, the clicked view and the join point in its state array;
 * running it calls the listener's onClickBody with those three values and ignores the args passed
 * to run.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddressErrorFragment$ImageAdapter$DeleteClickListener$OnClickClosure extends AroundClosure {
    public AddressErrorFragment$ImageAdapter$DeleteClickListener$OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AddressErrorFragment$ImageAdapter$DeleteClickListener.onClickBody(
                (AddressErrorFragment$ImageAdapter$DeleteClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
