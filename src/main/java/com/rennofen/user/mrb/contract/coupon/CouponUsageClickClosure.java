/*
 * AspectJ around-closure for CouponUsageClickListener.onClick: when the click advice proceeds, run
 * unpacks the listener, view and join point from state and calls the real click body.
 */
package com.rennofen.user.mrb.contract.coupon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponUsageClickClosure extends AroundClosure {
	public CouponUsageClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		CouponUsageClickListener.onClick_aroundBody0((CouponUsageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
