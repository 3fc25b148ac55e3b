/*
 * Closure handed to ClickAspect for DetailsBeauticianClickListener.onClick: run unpacks state as
 * listener, view and join point, calls the static handleClick and returns null.
 */
package com.rennofen.user.mrb.ui.appointment.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetailsBeauticianClickListener$AjcClosure1 extends AroundClosure {
	public DetailsBeauticianClickListener$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		{
			DetailsBeauticianClickListener.handleClick((DetailsBeauticianClickListener)state[0], (View) state[1], (JoinPoint) state[2]);
		}
		return null;
	}
}
