/*
 * Holds one album click's listener, view and join point so the around advice can later run the
 * click body through run, which ignores its arguments and returns null.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AlbumClickClosure extends AroundClosure {
  public AlbumClickClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    AlbumClickListener listener = (AlbumClickListener)state[0];
    View view = (View)state[1];
    JoinPoint joinPoint = (JoinPoint)state[2];
    AlbumClickListener.onClickAroundBody(listener, view, joinPoint);
    return null;
  }
}
