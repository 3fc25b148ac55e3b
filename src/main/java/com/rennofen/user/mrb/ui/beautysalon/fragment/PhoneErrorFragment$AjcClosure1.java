package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Performs the fragment's click for ClickAspect. The state is fragment, view, join point, matching
 * the array built in onClick.
 */
public class PhoneErrorFragment$AjcClosure1 extends AroundClosure {
  public PhoneErrorFragment$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    PhoneErrorFragment.onClickBody((PhoneErrorFragment)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
