package com.rennofen.user.mrb.ui.video.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareClickClosure extends AroundClosure {

    public ShareClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ShareClickListener.handleClick((ShareClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
