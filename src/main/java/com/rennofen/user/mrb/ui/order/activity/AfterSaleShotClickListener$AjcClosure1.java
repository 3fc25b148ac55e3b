/*
 * Around-closure whose run takes the listener, view and join point from its state array and calls
 * AfterSaleShotClickListener.onClickBody with them, returning null.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AfterSaleShotClickListener$AjcClosure1 extends AroundClosure {
  public AfterSaleShotClickListener$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    AfterSaleShotClickListener.onClickBody((AfterSaleShotClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
