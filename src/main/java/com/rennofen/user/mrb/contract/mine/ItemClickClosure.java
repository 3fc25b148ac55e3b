/*
 * Carries the row click into the aspect's around advice; run ignores its argument and calls
 * ItemClickListener.onClickBody with the listener, view and join point stored at construction.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickClosure extends AroundClosure {

    public ItemClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ItemClickListener.onClickBody(((ItemClickListener) (state[0])), (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
