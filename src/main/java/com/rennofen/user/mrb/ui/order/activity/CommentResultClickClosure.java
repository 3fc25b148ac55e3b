/*
 * Carries the activity, the clicked view and the join point through ClickAspect's around advice.
 * When the advice proceeds, run calls CommentResultActivity.onClickBody with them, so the state
 * array must keep that order.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentResultClickClosure extends AroundClosure {
  public CommentResultClickClosure(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    Object[] state = this.state;
    CommentResultActivity.onClickBody((CommentResultActivity) state[0],(View) state[1],(JoinPoint) state[2]);
    return null;
  }
}
