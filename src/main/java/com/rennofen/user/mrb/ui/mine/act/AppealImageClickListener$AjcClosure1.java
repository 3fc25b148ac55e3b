/*
 * Carries one click's arguments until the click aspect decides to proceed. run then unpacks them
 * and calls AppealImageClickListener.onClickAroundBody.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppealImageClickListener$AjcClosure1 extends AroundClosure {
  public AppealImageClickListener$AjcClosure1(java.lang.Object[] args) {
      super(args);
  }

  @Override
  public java.lang.Object run(java.lang.Object[] args) {
    Object[] state = this.state;
    // The slots must follow the order of the array built in onClick: listener, view, join point.
    AppealImageClickListener.onClickAroundBody((AppealImageClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
    return null;
  }
}
