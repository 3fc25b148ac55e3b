/*
 * Closure that the click aspect calls to continue an intercepted title-bar tap. Its run method
 * ignores its argument and hands the listener, view and join point from the captured state to
 * TitleClickListener.handleClick.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderDetailActivity$TitleClickListener$ClickClosure extends AroundClosure {
  public OrderDetailActivity$TitleClickListener$ClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    OrderDetailActivity$TitleClickListener.handleClick((OrderDetailActivity$TitleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
