/*
 * Keeps the listener, view and join point of one share click. run calls onClickBody with that
 * stored state in order and returns null.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class VideoShareClickListener$AjcClosure1 extends AroundClosure {
  public VideoShareClickListener$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    VideoShareClickListener.onClickBody((VideoShareClickListener)(state[0]),(View)(state[1]),(JoinPoint)(state[2]));
    return null;
  }
}
