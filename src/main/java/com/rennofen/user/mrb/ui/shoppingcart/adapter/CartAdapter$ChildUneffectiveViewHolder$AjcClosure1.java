/*
 * Holds a CartAdapter.ChildUneffectiveViewHolder, the clicked View and a JoinPoint, in the order
 * that holder's onClick builds them; run ignores its args and passes this state to
 * onClickAroundBody0.
 */
package com.rennofen.user.mrb.ui.shoppingcart.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CartAdapter$ChildUneffectiveViewHolder$AjcClosure1 extends AroundClosure {
    public CartAdapter$ChildUneffectiveViewHolder$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CartAdapter.ChildUneffectiveViewHolder.onClickAroundBody0((CartAdapter.ChildUneffectiveViewHolder) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
