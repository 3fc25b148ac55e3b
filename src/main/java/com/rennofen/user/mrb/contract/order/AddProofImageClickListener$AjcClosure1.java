/*
 * Closure passed to the click aspect: its run unpacks the saved listener, view and join point and
 * calls AddProofImageClickListener.onClick_aroundBody0, returning null because that body is void.
 */
package com.rennofen.user.mrb.contract.order;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AddProofImageClickListener$AjcClosure1 extends AroundClosure {
  public AddProofImageClickListener$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    AddProofImageClickListener.onClick_aroundBody0((AddProofImageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
