/*
 * Packs the span, the clicked view and the join point as the around-advice closure's state; run
 * unpacks them in that order, calls onClickAroundBody and returns null.
 */
package com.rennofen.user.mrb.contract.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;

public class DiyClickableSpanOnClickClosure extends org.aspectj.runtime.internal.AroundClosure {
	public DiyClickableSpanOnClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		LoginContract.Presenter.DiyClickableSpan.onClickAroundBody((LoginContract.Presenter.DiyClickableSpan) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
