/*
 * AspectJ around-closure for UseCouponContractClickListener.onClick: when the click advice
 * proceeds, run unpacks the listener, view and join point from state and calls the real click
 * body.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UseCouponClickClosure extends AroundClosure {
	public UseCouponClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		UseCouponContractClickListener.onClick_aroundBody0((UseCouponContractClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
