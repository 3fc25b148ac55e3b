/*
 * Holds the listener, view and join point so that the click aspect can reach
 * SkinQualityClickListener.onClickBody; run ignores its argument and returns null.
 */
package com.rennofen.user.mrb.contract.login;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SkinQualityClickListener$AjcClosure1 extends AroundClosure {
    public SkinQualityClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SkinQualityClickListener.onClickBody((SkinQualityClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
