package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrowserActivity$3$AjcClosure1 extends AroundClosure {
    public BrowserActivity$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
        public Object run(Object[] args) {
            Object[] state = BrowserActivity$3$AjcClosure1.this.state;
            BrowserActivity$3.onClick_aroundBody0((BrowserActivity$3) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
}
