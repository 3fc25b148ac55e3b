/*
 * Holds the captured state of one forget-password click, in the order fragment, view, join point.
 * ClickAspect's around advice calls run to carry out the click body.
 */
package com.rennofen.user.mrb.ui.order.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayPasswordFragment$AjcClosure1 extends AroundClosure {
    public PayPasswordFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    /**
     * The args are ignored. The state indices must match the array built in
     * PayPasswordFragment.onClick.
     */
    public Object run(Object[] args) {
        Object[] state = this.state;
        com.rennofen.user.mrb.ui.order.fragment.PayPasswordFragment.onClick_aroundBody0((PayPasswordFragment)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
