/*
 * Lets the around advice run the listener's static onClick_aroundBody0, passing on the listener,
 * the view and the join point.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * run ignores its args and unpacks the constructor's state array as listener, view and join point,
 * in that order. The body is void, so null is returned.
 */
public class StoreCouponContinueClickListener$AjcClosure1 extends AroundClosure { public StoreCouponContinueClickListener$AjcClosure1(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = this.state; StoreCouponContinueClickListener.onClick_aroundBody0((StoreCouponContinueClickListener)state[0], (View)state[1], (JoinPoint)state[2]); return null; } }
