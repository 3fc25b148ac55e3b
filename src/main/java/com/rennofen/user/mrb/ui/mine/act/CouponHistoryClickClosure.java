/*
 * Packs the click listener, the clicked view and the join point into an AspectJ around-closure, so
 * that when the click aspect proceeds, run unpacks that state array and calls handleClick.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CouponHistoryClickClosure extends AroundClosure{
    public CouponHistoryClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        {
            // The indexes must match the order of the state array that onClick builds: listener,
            // then view, then join point.
            CouponHistoryClickListener.handleClick((CouponHistoryClickListener) state[0],(View)state[1],(JoinPoint)state[2]);
        }
        return null;
    }
}
