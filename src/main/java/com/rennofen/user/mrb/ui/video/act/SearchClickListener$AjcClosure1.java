/*
 * Lets ClickAspect run SearchClickListener's click body later: run ignores its argument and
 * unpacks the state array in the order SearchClickListener.onClick builds it (listener, view, join
 * point).
 */
package com.rennofen.user.mrb.ui.video.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SearchClickListener$AjcClosure1 extends AroundClosure {
    public SearchClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SearchClickListener.onClick_aroundBody0((SearchClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
