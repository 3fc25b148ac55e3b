/*
 * Wraps one click so ClickAspect can run it later: run unpacks state as activity, view and join
 * point, in the order UpdatePwdActivity.onClick packs them, and calls onClickBody.
 */
package com.rennofen.user.mrb.ui.login.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UpdatePwdActivity$OnClickClosure extends AroundClosure {
  @Override
  public Object run(Object[] state) {
    UpdatePwdActivity.onClickBody((UpdatePwdActivity) this.state[0],(View) this.state[1],(JoinPoint) this.state[2]);
    return null;
  }

  public UpdatePwdActivity$OnClickClosure(Object[] state) {
    super(state);
  }
}
