/*
 * Wraps one click's state for ClickAspect's around advice and, when run, calls
 * CallServiceClickListener's click body with the stored listener, view and join point.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CallServiceClosure extends AroundClosure {
    public CallServiceClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CallServiceClickListener.onClickAroundBody((CallServiceClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
