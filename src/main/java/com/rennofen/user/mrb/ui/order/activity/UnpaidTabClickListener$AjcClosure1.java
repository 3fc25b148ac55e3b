/*
 * Lets ClickAspect's around advice reach the body of UnpaidTabClickListener's click by storing the
 * listener, view and join point for run.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UnpaidTabClickListener$AjcClosure1 extends AroundClosure {
  public UnpaidTabClickListener$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Reads the slots as listener, view, join point, the order used by onClick.
    UnpaidTabClickListener.onClickBody((UnpaidTabClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
