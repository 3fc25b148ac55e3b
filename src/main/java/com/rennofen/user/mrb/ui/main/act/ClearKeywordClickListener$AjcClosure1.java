/*
 * The click aspect runs this closure to clear the search keyword. It casts its state back to the
 * listener, view and join point, then calls ClearKeywordClickListener.onClick_aroundBody0.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClearKeywordClickListener$AjcClosure1 extends AroundClosure {
  public ClearKeywordClickListener$AjcClosure1(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Reads state as [listener, view, joinPoint], the order ClearKeywordClickListener.onClick builds.
    ClearKeywordClickListener.onClick_aroundBody0((ClearKeywordClickListener) state[0],(android.view.View) state[1],(JoinPoint)state[2]);
    return null;
  }
}
