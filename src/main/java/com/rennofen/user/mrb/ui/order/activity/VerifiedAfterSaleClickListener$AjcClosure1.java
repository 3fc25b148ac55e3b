package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the listener, view and join point into the static click body of VerifiedAfterSaleClickListener.
 */
public class VerifiedAfterSaleClickListener$AjcClosure1 extends AroundClosure {

  public VerifiedAfterSaleClickListener$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = getState();
    // The state order must match the array built in VerifiedAfterSaleClickListener.onClick.
    VerifiedAfterSaleClickListener.onClickAroundBody((VerifiedAfterSaleClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
