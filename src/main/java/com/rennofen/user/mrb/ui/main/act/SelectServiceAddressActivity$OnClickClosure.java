/*
 * AspectJ around-closure whose run calls SelectServiceAddressActivity.onClickImpl with the
 * activity, the clicked view and the join point taken from its state array, in that order.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectServiceAddressActivity$OnClickClosure extends AroundClosure {
  public SelectServiceAddressActivity$OnClickClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The array order must match the args array built in SelectServiceAddressActivity.onClick.
    SelectServiceAddressActivity.onClickImpl((SelectServiceAddressActivity) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
