/*
 * Holds one camera click's listener, view and join point so the around advice can run
 * ShotClickListener's body through run, which ignores its arguments and returns null.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShotClickClosure extends AroundClosure {
  public ShotClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ShotClickListener listener = (ShotClickListener)state[0];
    View view = (View)state[1];
    JoinPoint joinPoint = (JoinPoint)state[2];
    ShotClickListener.onClickAroundBody(listener, view, joinPoint);
    return null;
  }
}
