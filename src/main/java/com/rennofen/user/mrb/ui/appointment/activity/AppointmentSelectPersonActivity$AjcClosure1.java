/*
 * Carries the activity, view and join point, in that order, to the click aspect; run reads that
 * stored array, not its argument, and calls onClick_aroundBody0.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppointmentSelectPersonActivity$AjcClosure1 extends AroundClosure {
  public AppointmentSelectPersonActivity$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    AppointmentSelectPersonActivity.onClick_aroundBody0((AppointmentSelectPersonActivity) state[0],(View) state[1],(JoinPoint) state[2]);
    return null;
  }
}
