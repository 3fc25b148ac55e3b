/*
 * Closure that ClickAspect.aroundClick runs for the search screen's location click; it passes its
 * stored activity, view and join point to onClickAroundBody0 and returns null.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
  public OnClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    BeautySalonSearchActivity.onClickAroundBody0((BeautySalonSearchActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
