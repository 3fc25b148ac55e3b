package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure that carries the listener, view and join point in its state array and runs the
 * real click body when run() is called.
 */
public class AddressManageContract$Presenter$4$1$AjcClosure1 extends AroundClosure {
    public AddressManageContract$Presenter$4$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts follow the order of the array built in onClick: listener, view, join point.
        AddressManageContract$Presenter$4$1.onClick_aroundBody0((AddressManageContract$Presenter$4$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
