/*
 * Closure that ClickAspect's around advice runs to perform the real click: it unpacks the
 * listener, view and join point from state and passes them to onClickBody.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreSelectSubmitClickListener$AjcClosure1 extends AroundClosure {
    public StoreSelectSubmitClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StoreSelectSubmitClickListener.onClickBody((StoreSelectSubmitClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
