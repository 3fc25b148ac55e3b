/*
 * Holds the listener, view and join point for one tap on CommentMoreClickListener, and replays its
 * click body when ClickAspect calls run.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentMoreClickListener$AjcClosure1 extends AroundClosure {
    public CommentMoreClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The index order listener, view, join point must match the array built in
        // CommentMoreClickListener.onClick.
        CommentMoreClickListener.onClickBody((CommentMoreClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
