/*
 * An AspectJ around-closure that runs the click body: LikeToHangUpClickListener.onClick stores
 * {this, v, joinPoint} as its state, and run passes those three slots to onClick_aroundBody0.
 */
package com.rennofen.user.mrb.contract.settle;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LikeToHangUpClickListener$AjcClosure1 extends AroundClosure {
    public LikeToHangUpClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LikeToHangUpClickListener.onClick_aroundBody0((LikeToHangUpClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
