/*
 * Runs BrowseOthersClickListener's static click body from the closure state; slot zero must be the
 * listener, slot one the clicked view and slot two the join point, or the casts fail.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import org.aspectj.runtime.internal.AroundClosure;

public class BrowseOthersClickListener$AjcClosure1 extends AroundClosure {
  public BrowseOthersClickListener$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    com.rennofen.user.mrb.ui.beautysalon.activity.BrowseOthersClickListener.onClick_aroundBody0((com.rennofen.user.mrb.ui.beautysalon.activity.BrowseOthersClickListener)state[0], (android.view.View)state[1], (org.aspectj.lang.JoinPoint)state[2]);
    return null;
  }
}
