/*
 * Closure that ClickAspect's around advice runs to carry out the order-list click. run unpacks the
 * state array in the same order that onClick filled it (listener, view, join point), calls
 * onClick_aroundBody0 and returns null.
 */
package com.rennofen.user.mrb.contract.order;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PaySuccessOrderListClickListener$AjcClosure1 extends AroundClosure{
	public PaySuccessOrderListClickListener$AjcClosure1(Object[] args) {
    super(args);
}

    @Override
    public Object run(Object[] args) {
       Object[] state = this.state;
       PaySuccessOrderListClickListener.onClick_aroundBody0((PaySuccessOrderListClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
       return null;
}
}
