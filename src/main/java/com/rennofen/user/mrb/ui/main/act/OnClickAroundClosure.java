/*
 * Holds the activity, the clicked view and the join point as state, so that when ClickAspect
 * proceeds SelectCityActivity.handleOnClick runs with them; it always returns null.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickAroundClosure extends AroundClosure {
  public OnClickAroundClosure(Object[] state){
    super(state);
  }

  @Override public Object run(Object[] args) {
    Object[] state = this.state;
    SelectCityActivity.handleOnClick((SelectCityActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
