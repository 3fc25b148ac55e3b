/*
 * Wraps one cover-image click so the around advice can run it. run takes the listener, the clicked
 * view and the join point from the stored state array and calls the click body.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoClickListener$AjcClosure1 extends AroundClosure {
    public VideoClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VideoClickListener.onClick_aroundBody0((VideoClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
