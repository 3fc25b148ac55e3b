package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentDetailsActivity$3$1$AjcClosure1 extends AroundClosure {
  public CommentDetailsActivity$3$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    CommentDetailsActivity$3$1.onClick_aroundBody0((CommentDetailsActivity$3$1)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
