/*
 * Holds the listener, the clicked view and the join point in its state array. When the around
 * advice proceeds, it passes them to LikeClickListener.onClickBody.
 */
package com.rennofen.user.mrb.ui.video.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LikeClickClosure extends AroundClosure {

    public LikeClickClosure(Object[] state) {
        super(state);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LikeClickListener.onClickBody((LikeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
