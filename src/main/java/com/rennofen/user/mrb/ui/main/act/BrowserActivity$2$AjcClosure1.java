package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BrowserActivity$2$AjcClosure1 extends AroundClosure{
    public BrowserActivity$2$AjcClosure1(Object[] args) {
        super(args);

    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BrowserActivity$2.onClick_aroundBody0((BrowserActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
