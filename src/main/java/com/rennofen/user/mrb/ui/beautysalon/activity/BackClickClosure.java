/*
 * Closure that ClickAspect.aroundClick runs to carry out the back button's click body. It ignores
 * its args parameter, takes the listener, view and join point from its own state, and returns
 * null.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {
  public BackClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    BackClickListener.onClickAroundBody0((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
