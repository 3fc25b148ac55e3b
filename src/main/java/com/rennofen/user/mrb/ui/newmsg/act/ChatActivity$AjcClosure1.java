/*
 * Wraps one click call so the click aspect can decide whether to run it. run unpacks the activity,
 * view and join point saved at construction and forwards them to the activity's real click body.
 */
package com.rennofen.user.mrb.ui.newmsg.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChatActivity$AjcClosure1 extends AroundClosure {
  public ChatActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    ChatActivity.onClick_aroundBody0((ChatActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
