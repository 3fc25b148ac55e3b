/*
 * Carries the listener, the clicked view and the join point into ClickAspect's around advice. run
 * ignores its argument and calls onClick_aroundBody0 with the values held in state, so the click
 * body runs only when the advice proceeds.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentAllImageBackClickListener$AjcClosure1 extends AroundClosure {
  public CommentAllImageBackClickListener$AjcClosure1(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] args) {
	  CommentAllImageBackClickListener.onClick_aroundBody0((CommentAllImageBackClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
      return null;
  }
}
