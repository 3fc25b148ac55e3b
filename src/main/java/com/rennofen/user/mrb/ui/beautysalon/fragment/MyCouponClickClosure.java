/*
 * Holds the listener, view and join point packed by MyCouponClickListener.onClick; run ignores its
 * own argument and unpacks slots 0 to 2 to call onClickBody.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCouponClickClosure extends AroundClosure { public MyCouponClickClosure(java.lang.Object[] args) { super(args); } @Override public java.lang.Object run(java.lang.Object[] args) { Object[] state = this.state; MyCouponClickListener.onClickBody((MyCouponClickListener) state[0], (View) state[1], (JoinPoint) state[2]); return null; } }
