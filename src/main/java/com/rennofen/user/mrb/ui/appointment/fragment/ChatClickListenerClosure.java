/*
 * Runs the chat click body for ClickAspect: run ignores its argument, unpacks the listener, view
 * and join point stored at construction, calls onClickBody and returns null.
 */
package com.rennofen.user.mrb.ui.appointment.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatClickListenerClosure extends AroundClosure {
    public ChatClickListenerClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ChatClickListener.onClickBody((ChatClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
