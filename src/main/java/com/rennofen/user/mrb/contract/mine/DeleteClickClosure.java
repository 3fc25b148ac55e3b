/*
 * AspectJ around-closure whose run ignores its arguments, unpacks state as listener, clicked view
 * and join point, calls FeedBackDeleteClickListener.onClickBody, and returns null.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeleteClickClosure extends AroundClosure {
  public DeleteClickClosure(Object[] state) {
    super(state);
  }
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    FeedBackDeleteClickListener.onClickBody((FeedBackDeleteClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
    return null;
  }
}
