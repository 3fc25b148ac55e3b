/*
 * Carries a click's state into the aspect's around advice. run unpacks the listener, view and join
 * point in the order onClick stored them and calls onClickAroundBody. It returns null because
 * onClick is void.
 */
package com.rennofen.user.mrb.contract.coupon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] unAjProtectedState) {
        super(unAjProtectedState);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState;
        CallClickListener listener = (CallClickListener) (closureState = this.state)[0];
        View view = (View) closureState[1];
        CallClickListener.onClickAroundBody(listener, view, (JoinPoint) closureState[2]);
        return null;
    }
}
