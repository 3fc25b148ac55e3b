/*
 * Closure whose run casts its state slots to AddressClickListener, View and JoinPoint and calls
 * AddressClickListener.onClick_aroundBody0; its args are ignored and it returns null.
 */
package com.rennofen.user.mrb.contract.settle;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddressClickListener$AjcClosure1 extends AroundClosure {
    public AddressClickListener$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots must be in the order that AddressClickListener.onClick builds them.
        AddressClickListener.onClick_aroundBody0((AddressClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
