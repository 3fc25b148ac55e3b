/*
 * Lets the click aspect resume the share click: run unpacks the listener, view and join point from
 * the state array built in onClick and passes them to handleClick, returning null.
 */
package com.rennofen.user.mrb.ui.video.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoSearchListShareClickClosure extends AroundClosure {

    public VideoSearchListShareClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VideoSearchListShareClickListener.handleClick((VideoSearchListShareClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
