/*
 * Holds a CartAdapter.ChildViewHolder, the clicked View and a JoinPoint; ChildViewHolder.onClick
 * fills this state in that order for ClickAspect.aroundClick, and run forwards it to
 * onClickAroundBody0.
 */
package com.rennofen.user.mrb.ui.shoppingcart.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CartAdapter$ChildViewHolder$AjcClosure1 extends AroundClosure {
    public CartAdapter$ChildViewHolder$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CartAdapter.ChildViewHolder.onClickAroundBody0((CartAdapter.ChildViewHolder) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
