/*
 * Holds the listener, view and join point packed by SureClickListener.onClick; run ignores its
 * argument and unpacks slots 0 to 2 to call onClickBody.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SureClickClosure extends AroundClosure { public SureClickClosure(java.lang.Object[] args) { super(args); } @Override public java.lang.Object run(java.lang.Object[] args) { Object[] state = this.state; SureClickListener.onClickBody((SureClickListener) state[0], (View) state[1], (JoinPoint) state[2]); return null; } }
