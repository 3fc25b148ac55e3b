/*
 * Packs the back click's body as an AspectJ AroundClosure; run unpacks listener, view and join
 * point from state, in exactly the order the listener stored them.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreIntroduceBackClickListener$AjcClosure1 extends AroundClosure {
    public StoreIntroduceBackClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StoreIntroduceBackClickListener.onClickBody((StoreIntroduceBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
