/*
 * Holds the listener, clicked view and join point in the order ShadowClickListener.onClick stores
 * them. run ignores its argument and passes that state to handleClick.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShadowClickListenerClosure extends AroundClosure {
  public ShadowClickListenerClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ShadowClickListener.handleClick((ShadowClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
    return null;
  }
}
