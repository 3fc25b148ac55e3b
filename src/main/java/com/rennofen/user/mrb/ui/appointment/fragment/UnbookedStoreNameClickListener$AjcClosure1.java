/*
 * When the around advice proceeds, run forwards the captured listener, view and join point to
 * UnbookedStoreNameClickListener's static click body, in that slot order, and returns null.
 */
package com.rennofen.user.mrb.ui.appointment.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UnbookedStoreNameClickListener$AjcClosure1 extends AroundClosure { public UnbookedStoreNameClickListener$AjcClosure1(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = this.state; UnbookedStoreNameClickListener.onClick_aroundBody0((UnbookedStoreNameClickListener) state[0], (View) state[1], (JoinPoint) state[2]); return null; } }
