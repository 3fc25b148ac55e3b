/*
 * Closure handed to the click aspect: run unpacks the listener, view and join point stored in
 * state and runs the row's detail navigation.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * run ignores its args and reads state in the order onClick packed it, so changing that order
 * breaks the casts.
 */
public class StoreCouponDetailClickListener$AjcClosure1 extends AroundClosure { public StoreCouponDetailClickListener$AjcClosure1(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = this.state; StoreCouponDetailClickListener.onClick_aroundBody0((StoreCouponDetailClickListener)state[0], (View)state[1], (JoinPoint)state[2]); return null; } }
