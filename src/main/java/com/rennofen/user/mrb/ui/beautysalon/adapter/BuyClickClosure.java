/*
 * Lets ClickAspect's around advice run a buy-button click by passing the stored arguments to
 * BuyClickListener.handleBuyClick.
 */
package com.rennofen.user.mrb.ui.beautysalon.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BuyClickClosure extends AroundClosure {
    public BuyClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The args parameter is ignored; the slot order of listener, view, join point must match
        // the array built in onClick.
        Object[] state = this.state;
        {
            BuyClickListener.handleBuyClick((BuyClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        }
        return null;
    }
}
