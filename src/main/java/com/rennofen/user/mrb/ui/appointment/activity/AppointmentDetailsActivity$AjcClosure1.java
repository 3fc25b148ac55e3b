/*
 * Closure handed to ClickAspect for AppointmentDetailsActivity.onClick: run unpacks state as
 * activity, clicked view and join point, calls the static handleClick with them and returns null.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppointmentDetailsActivity$AjcClosure1 extends AroundClosure {
	public AppointmentDetailsActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		{
			AppointmentDetailsActivity.handleClick((AppointmentDetailsActivity)state[0], (View) state[1], (JoinPoint) state[2]);
		}
		return null;
	}
}
