/*
 * The click aspect runs this closure. It unpacks the listener, view and join point in the order
 * BrowserShareClickListener.onClick stores them, then calls the share body.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrowserShareClickListener$AjcClosure1 extends AroundClosure{
    public BrowserShareClickListener$AjcClosure1(Object[] args) {
        super(args);

    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BrowserShareClickListener.onClick_aroundBody0((BrowserShareClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
