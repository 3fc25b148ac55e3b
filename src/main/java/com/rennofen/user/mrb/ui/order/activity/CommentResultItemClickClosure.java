/*
 * Unpacks the listener, view and join point from state, in that order, and calls
 * CommentResultItemClickListener.onClickBody when the around advice proceeds, returning null since
 * a click has no result.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentResultItemClickClosure extends AroundClosure {
  public CommentResultItemClickClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
      CommentResultItemClickListener.onClickBody((CommentResultItemClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
    return null;
  }
}
