/*
 * Packs the listener, the clicked view and the join point so the click aspect's around advice can
 * run SkinClickListener.performClick when it proceeds; run ignores its own arguments.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SkinClickClosure extends AroundClosure {
  public SkinClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    SkinClickListener.performClick((SkinClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
