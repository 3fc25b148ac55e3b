/*
 * Closure for OrderPlatformCouponListActivity clicks: run reads activity, view and join point from
 * its state in that order and calls the activity's static handleClick, ignoring the passed args.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderPlatformCouponListActivityClickClosure extends AroundClosure {
    public OrderPlatformCouponListActivityClickClosure(Object[] objArr) {
        super(objArr);
    }

    public Object run(Object[] objArr) {
        Object[] objArr2 = this.state;
        OrderPlatformCouponListActivity.handleClick((OrderPlatformCouponListActivity) objArr2[0], (View) objArr2[1], (JoinPoint) objArr2[2]);
        return null;
    }
}
