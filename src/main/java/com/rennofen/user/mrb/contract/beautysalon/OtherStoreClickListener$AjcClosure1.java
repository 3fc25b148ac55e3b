/*
 * Wraps the click body of OtherStoreClickListener in an AroundClosure that ClickAspect starts
 * through run.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OtherStoreClickListener$AjcClosure1 extends AroundClosure {
    public OtherStoreClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state holds listener, view and join point in that order, matching the array built in
        // OtherStoreClickListener.onClick.
        OtherStoreClickListener.onClickBody((OtherStoreClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
