/*
 * Stores listener, view and join point; running it passes them to
 * PreviewClickListener.onClickBody, which opens the full-screen photo viewer.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PreviewClickListener$AjcClosure1 extends AroundClosure {
    public PreviewClickListener$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PreviewClickListener.onClickBody((PreviewClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
