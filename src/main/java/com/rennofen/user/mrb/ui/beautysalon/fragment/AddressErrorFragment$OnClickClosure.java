/*
 * Closure that holds the fragment, the clicked view and the join point in its state array; running
 * it calls the fragment's onClickBody with those values and ignores run's own args.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddressErrorFragment$OnClickClosure extends AroundClosure {
    public AddressErrorFragment$OnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AddressErrorFragment.onClickBody((AddressErrorFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
