/*
 * Wraps a pending photo click so the click aspect's around advice can run it. run ignores its own
 * arguments and reads listener, view and join point from the saved state, in the order
 * PhotoClickListener.onClick stores them.
 */
package com.rennofen.user.mrb.ui.order.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnClickClosure extends AroundClosure {
    public OnClickClosure(Object[] args) { super(args); }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts depend on that order; any other layout of the state array fails with a
        // ClassCastException.
        PhotoClickListener.handleOnClick((PhotoClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
