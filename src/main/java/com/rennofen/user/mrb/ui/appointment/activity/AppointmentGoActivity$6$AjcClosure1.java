package com.rennofen.user.mrb.ui.appointment.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppointmentGoActivity$6$AjcClosure1 extends AroundClosure {
	public AppointmentGoActivity$6$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// Unpacks listener, view and join point in the order the args array was built in
		// AppointmentGoActivity$6.onClick.
		Object[] state = this.state;
		AppointmentGoActivity$6.onClick_aroundBody0((AppointmentGoActivity$6) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
