/*
 * Holds the listener, view and join point; run hands them to DeleteClickListener.onClickBody, the
 * step that removes a picture.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeleteClickListener$AjcClosure1 extends AroundClosure {
    public DeleteClickListener$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DeleteClickListener.onClickBody((DeleteClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
