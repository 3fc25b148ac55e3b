package com.rennofen.user.mrb.ui.video.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AttentionClickClosure extends AroundClosure {

    public AttentionClickClosure(Object[] state) {
        super(state);
    }

    /**
     * args is unused. State indices 0 to 2 must match the array built in
     * AttentionClickListener.onClick. Returns null because the click is void.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AttentionClickListener.handleClick((AttentionClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
