/*
 * An AspectJ AroundClosure that holds the listener, view and join point, and when run unpacks them
 * in that order to call the edit click body.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditAddressClickListener$AjcClosure1 extends AroundClosure {
    public EditAddressClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // These indexes must match the order of the args array that
        // EditAddressClickListener.onClick builds.
        EditAddressClickListener.onClick_aroundBody0((EditAddressClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
