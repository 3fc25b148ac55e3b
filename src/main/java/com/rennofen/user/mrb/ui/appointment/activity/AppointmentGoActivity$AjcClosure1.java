/*
 * Holds the activity, the clicked view and the join point as around-closure state, then runs the
 * activity's real click body onClick_aroundBody0 with them when ClickAspect proceeds.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppointmentGoActivity$AjcClosure1 extends AroundClosure {
	public AppointmentGoActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		AppointmentGoActivity.onClick_aroundBody0((AppointmentGoActivity) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
