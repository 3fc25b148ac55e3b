/*
 * AspectJ around closure for a row click: run unpacks the listener, view and join point stored by
 * RecyclerItemClickListener.onClick, in that order, and executes the click body.
 */
package com.rennofen.user.mrb.ui.beautysalon.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RecyclerItemClickListener$AjcClosure1 extends AroundClosure {
    public RecyclerItemClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RecyclerItemClickListener.onClick_aroundBody0((RecyclerItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
