/*
 * Holds the {activity, view, join point} array so the click aspect can later invoke
 * onClick_aroundBody0 through run, which casts each slot back and returns null.
 */
package com.rennofen.user.mrb.ui.coupon.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponCashDetailsActivity$AjcClosure1 extends AroundClosure {public CouponCashDetailsActivity$AjcClosure1(Object[] args) { super(args); }
 @Override public Object run(Object[] args) { Object[] state = this.state; CouponCashDetailsActivity.onClick_aroundBody0((CouponCashDetailsActivity) state[0], (View) state[1],  (JoinPoint) state[2]); return null; }
}
