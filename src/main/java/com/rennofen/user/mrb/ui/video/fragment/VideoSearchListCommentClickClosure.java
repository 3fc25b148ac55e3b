/*
 * Lets the click aspect resume the comment click: run unpacks the listener, view and join point
 * from the state array built in onClick and calls handleClick, ignoring args and returning null.
 */
package com.rennofen.user.mrb.ui.video.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoSearchListCommentClickClosure extends AroundClosure {

    public VideoSearchListCommentClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        VideoSearchListCommentClickListener.handleClick((VideoSearchListCommentClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
