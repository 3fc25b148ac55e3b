/*
 * Lets ClickAspect run the activity's click body later. run passes the three state slots, activity
 * then view then join point, to SearchActivity.onClick_aroundBody0 and returns null.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchActivity$AjcClosure1 extends AroundClosure {
  public SearchActivity$AjcClosure1(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    SearchActivity.onClick_aroundBody0((SearchActivity) state[0],(android.view.View) state[1],(JoinPoint)state[2]);
    return null;
  }
}
