/*
 * Runs the photo cell's click body once the aspect proceeds. It unpacks the listener, view and
 * join point from state in the order onClick packed them.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentDetailsPhotoClickListener$AjcClosure1 extends AroundClosure {
  public CommentDetailsPhotoClickListener$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    CommentDetailsPhotoClickListener.onClick_aroundBody0((CommentDetailsPhotoClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
