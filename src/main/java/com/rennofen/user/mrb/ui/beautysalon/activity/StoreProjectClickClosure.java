/*
 * Carries one StoreProjectClickListener click, as the listener, the view and the join point in
 * that order, so that ClickAspect can later run the real click body through run.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreProjectClickClosure extends AroundClosure {

  public StoreProjectClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    StoreProjectClickListener.onClickBody((StoreProjectClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
