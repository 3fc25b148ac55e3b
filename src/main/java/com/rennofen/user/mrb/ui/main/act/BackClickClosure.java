/*
 * Carries BackClickListener's back click to ClickAspect.aroundClick as a closure; run unpacks
 * listener, view and join point from state in the order they were packed and calls onClickAround.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BackClickClosure extends AroundClosure {
	public BackClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] closureState = state;
		BackClickListener listener = (BackClickListener) closureState[0];
		View view = (View) closureState[1];
		JoinPoint point = (JoinPoint) closureState[2];
		BackClickListener.onClickAround(listener, view, point);
		return null;
	}
}
