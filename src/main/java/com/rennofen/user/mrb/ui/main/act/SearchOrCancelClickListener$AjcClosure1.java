/*
 * The click aspect runs this closure for the search-or-cancel button. It restores the listener,
 * view and join point from its state, then calls SearchOrCancelClickListener.onClick_aroundBody0,
 * which either closes the page or shows the results.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchOrCancelClickListener$AjcClosure1 extends AroundClosure {
  public SearchOrCancelClickListener$AjcClosure1(Object[] args) {
    super(args);
  }
  
  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Reads state as [listener, view, joinPoint], the order SearchOrCancelClickListener.onClick builds.
    SearchOrCancelClickListener.onClick_aroundBody0((SearchOrCancelClickListener) state[0],(android.view.View) state[1],(JoinPoint)state[2]);
    return null;
  }
}
