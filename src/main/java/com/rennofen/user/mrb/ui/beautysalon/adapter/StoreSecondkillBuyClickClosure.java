/*
 * Closure passed to ClickAspect by StoreSecondkillBuyClickListener.onClick; run unpacks listener,
 * view and join point from state and calls handleClick, so the buy logic runs only when the advice
 * proceeds.
 */
package com.rennofen.user.mrb.ui.beautysalon.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreSecondkillBuyClickClosure extends AroundClosure {
    public StoreSecondkillBuyClickClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        StoreSecondkillBuyClickListener.handleClick((StoreSecondkillBuyClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
