/*
 * Lets the click aspect run the listener's real click body: run takes listener, view and join
 * point from the state array in that order and forwards them to onClick_aroundBody0.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentAllPhotoClickListener$AjcClosure1 extends AroundClosure {
  public CommentAllPhotoClickListener$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    CommentAllPhotoClickListener.onClick_aroundBody0((CommentAllPhotoClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
