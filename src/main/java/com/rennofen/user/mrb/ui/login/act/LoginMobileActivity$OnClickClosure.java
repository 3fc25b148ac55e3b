/*
 * Closure handed to the click aspect. run ignores its arguments and calls onClickBody with the
 * activity, view and join point stored, in that order, in the state array.
 */
package com.rennofen.user.mrb.ui.login.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoginMobileActivity$OnClickClosure
  extends AroundClosure
{
  public LoginMobileActivity$OnClickClosure(Object[] state)
  {
    super(state);
  }
  
  @Override
  public Object run(Object[] args)
  {
    LoginMobileActivity.onClickBody((LoginMobileActivity)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
    return null;
  }
}
