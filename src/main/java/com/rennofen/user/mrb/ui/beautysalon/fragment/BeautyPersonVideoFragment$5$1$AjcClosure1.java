package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BeautyPersonVideoFragment$5$1$AjcClosure1 extends AroundClosure {
  public BeautyPersonVideoFragment$5$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The state array holds the listener, the view and the join point, in the order onClick packs
    // them.
    Object[] state = ((Object[])this.state);
    BeautyPersonVideoFragment$5$1.onClickBody((BeautyPersonVideoFragment$5$1)(state[0]),(View)(state[1]),(JoinPoint)(state[2]));
    return null;
  }
}
