/*
 * Adapts CategoryMoreClickListener's click body to the around-advice closure: run ignores its
 * arguments and unpacks the listener, view and join point from state, in that order.
 */
package com.rennofen.user.mrb.ui.main.adapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CategoryMoreClickClosure extends AroundClosure {

    public CategoryMoreClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CategoryMoreClickListener.onClickBody((CategoryMoreClickListener) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
