/*
 * Closure that the click aspect calls to continue an intercepted click. Its run method ignores its
 * argument and passes the activity, view and join point from the captured state to
 * OrderDetailActivity.handleClick.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderDetailActivity$ClickClosure extends AroundClosure {
    public OrderDetailActivity$ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OrderDetailActivity.handleClick((OrderDetailActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
