/*
 * Holds one close click's listener, view and join point so the around advice can run
 * CloseClickListener's body through run, which ignores its arguments and returns null.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CloseClickClosure extends AroundClosure {
  public CloseClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    CloseClickListener listener = (CloseClickListener)state[0];
    View view = (View)state[1];
    JoinPoint joinPoint = (JoinPoint)state[2];
    CloseClickListener.onClickAroundBody(listener, view, joinPoint);
    return null;
  }
}
