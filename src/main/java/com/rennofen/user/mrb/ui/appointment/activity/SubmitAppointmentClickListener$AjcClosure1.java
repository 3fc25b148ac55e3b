package com.rennofen.user.mrb.ui.appointment.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SubmitAppointmentClickListener$AjcClosure1 extends AroundClosure {
	public SubmitAppointmentClickListener$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// Unpacks listener, view and join point in the order the args array was built in
		// SubmitAppointmentClickListener.onClick.
		Object[] state = this.state;
		SubmitAppointmentClickListener.onClick_aroundBody0((SubmitAppointmentClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
