/*
 * Carries the submit listener, the clicked view and the join point in state, in that order. When
 * the advice proceeds, it runs onClickAroundBody with them and returns null.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SubmitSettleClickListener$AjcClosure1 extends AroundClosure {
    public SubmitSettleClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SubmitSettleClickListener.onClickAroundBody((SubmitSettleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
