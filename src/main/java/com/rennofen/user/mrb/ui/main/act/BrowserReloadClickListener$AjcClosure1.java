/*
 * The click aspect runs this closure to perform the reload. It unpacks the listener, view and join
 * point from its state array in the order BrowserReloadClickListener.onClick stores them.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrowserReloadClickListener$AjcClosure1 extends AroundClosure {
    public BrowserReloadClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
        public Object run(Object[] args) {
            Object[] state = BrowserReloadClickListener$AjcClosure1.this.state;
            BrowserReloadClickListener.onClick_aroundBody0((BrowserReloadClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
}
