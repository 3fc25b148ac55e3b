/*
 * AspectJ around-closure for the bus line click: run ignores its argument, reads the stored array
 * as listener, view and join point, and calls BusLineClickListener.onClickBody.
 */
package com.rennofen.user.mrb.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BusLineClickListener$AjcClosure1 extends AroundClosure
{
    public BusLineClickListener$AjcClosure1(final Object[] state) {
        super(state);
    }
    
    @Override
    public Object run(final Object[] state) {
        final Object[] state2 = this.state;
        BusLineClickListener.onClickBody((BusLineClickListener)state2[0], (View)state2[1], (JoinPoint)state2[2]);
        return null;
    }
}
