/*
 * Lets ClickAspect run ReturnClickListener's click body later: run ignores its argument and
 * unpacks the state array in the order ReturnClickListener.onClick fills it (listener, view, join
 * point).
 */
package com.rennofen.user.mrb.ui.video.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReturnClickListener$AjcClosure1 extends AroundClosure {
    public ReturnClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReturnClickListener.onClick_aroundBody0((ReturnClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
