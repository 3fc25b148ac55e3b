/*
 * Closure that ClickAspect.aroundClick runs for a certificate item click. It ignores its args
 * parameter, takes the listener, view and join point from its own state, and returns null.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CertificateClickClosure extends AroundClosure {
  public CertificateClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    CertificateClickListener.onClickAroundBody0((CertificateClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
