/*
 * Packs a chat-button click for the click aspect: run unpacks the listener, view and join point
 * from state and calls the chat body.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatClickClosure extends AroundClosure {
    public ChatClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ChatClickListener.onClickBody((ChatClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
