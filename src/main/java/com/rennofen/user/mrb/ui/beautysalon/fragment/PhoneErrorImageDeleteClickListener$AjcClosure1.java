/*
 * Runs the delete listener's click body when ClickAspect proceeds. Its state holds the listener,
 * the clicked view and the join point, in the order onClick packs them.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhoneErrorImageDeleteClickListener$AjcClosure1 extends AroundClosure {
  public PhoneErrorImageDeleteClickListener$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    PhoneErrorImageDeleteClickListener.onClickBody((PhoneErrorImageDeleteClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
