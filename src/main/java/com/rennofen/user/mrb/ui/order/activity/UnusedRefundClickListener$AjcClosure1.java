package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the listener, view and join point into the static click body of UnusedRefundClickListener.
 */
public class UnusedRefundClickListener$AjcClosure1 extends AroundClosure {

  public UnusedRefundClickListener$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = getState();
    // The state order must match the array built in UnusedRefundClickListener.onClick.
    UnusedRefundClickListener.onClickAroundBody((UnusedRefundClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
