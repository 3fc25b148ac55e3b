/*
 * Carries the comment listener, its clicked view and the join point in state; when the click
 * aspect proceeds through this closure, run passes them to
 * CommentClickListener.onClick_aroundBody0 and returns null.
 */
package com.rennofen.user.mrb.contract.video;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//跳转到播放界面即评论操作界面
public class CommentClickListener$AjcClosure1 extends AroundClosure {
    public CommentClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        CommentClickListener.onClick_aroundBody0((CommentClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
