/*
 * Wraps one like click so the around advice can run it. run takes the listener, the clicked view
 * and the join point from the stored state array and calls the click body.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LikeClickListener$AjcClosure1 extends AroundClosure {
    public LikeClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LikeClickListener.onClick_aroundBody0((LikeClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
