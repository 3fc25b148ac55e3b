/*
 * Holds the like listener, view and join point in state, and run forwards them to
 * LikeClickListener.onClick_aroundBody0 when the click aspect proceeds.
 */
package com.rennofen.user.mrb.contract.video;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//点赞
public class LikeClickListener$AjcClosure1 extends AroundClosure {
    public LikeClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        LikeClickListener.onClick_aroundBody0((LikeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
