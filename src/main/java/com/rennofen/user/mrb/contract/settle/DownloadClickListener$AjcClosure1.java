/*
 * An AspectJ around-closure whose run unpacks the listener, view and join point from state slots
 * 0, 1 and 2 and passes all three to the static DownloadClickListener.onClickBody.
 */
package com.rennofen.user.mrb.contract.settle;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DownloadClickListener$AjcClosure1 extends AroundClosure {
    public DownloadClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DownloadClickListener.onClickBody((DownloadClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
