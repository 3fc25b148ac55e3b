/*
 * Holds a StoreIntroduceClickListener, the clicked View and a JoinPoint in the order
 * StoreIntroduceClickListener.onClick builds them; run ignores its args and passes this state to
 * onClickAroundBody0, which opens the store page.
 */
package com.rennofen.user.mrb.ui.shoppingcart.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreIntroduceClickListener$AjcClosure1 extends AroundClosure {
    public StoreIntroduceClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StoreIntroduceClickListener.onClickAroundBody0((StoreIntroduceClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
