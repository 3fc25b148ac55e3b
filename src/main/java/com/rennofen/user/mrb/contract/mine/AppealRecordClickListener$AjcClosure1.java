/*
 * An AspectJ AroundClosure that holds the listener, view and join point, and when run unpacks them
 * in that order to call the listener's click body.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppealRecordClickListener$AjcClosure1 extends AroundClosure {
    public AppealRecordClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // These indexes must match the order of the args array that
        // AppealRecordClickListener.onClick builds.
        AppealRecordClickListener.onClick_aroundBody0((AppealRecordClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
