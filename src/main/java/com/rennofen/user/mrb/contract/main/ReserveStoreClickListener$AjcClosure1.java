/*
 * A closure that the click aspect runs to perform the real click: run reads the listener, view and
 * join point from its state array in that order, calls ReserveStoreClickListener.onClickBody and
 * returns null.
 */
package com.rennofen.user.mrb.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReserveStoreClickListener$AjcClosure1 extends AroundClosure {
	public ReserveStoreClickListener$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		ReserveStoreClickListener.onClickBody((ReserveStoreClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
