/*
 * Holds the clear-button listener, the clicked view and the join point as state, so that when the
 * click aspect proceeds it can call ClearSearchClickListener.handleOnClick with them.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClearSearchClickAroundClosure extends AroundClosure {
  public ClearSearchClickAroundClosure(Object[] state){
    super(state);
  }

  @Override public Object run(Object[] args) {
    Object[] state = this.state;
    ClearSearchClickListener.handleOnClick((ClearSearchClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
