package com.rennofen.user.mrb.ui.video.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoSearchListAttentionClickClosure extends AroundClosure {

    public VideoSearchListAttentionClickClosure(Object[] state) {
        super(state);
    }

    /**
     * args is unused. State indices 0 to 2 must match the array built in
     * VideoSearchListAttentionClickListener.onClick. Returns null because the click is void.
     */
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VideoSearchListAttentionClickListener.handleClick((VideoSearchListAttentionClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
