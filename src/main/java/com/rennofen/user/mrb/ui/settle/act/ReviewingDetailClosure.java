/*
 * Stores one click's listener, view and join point for ClickAspect's around advice and, when the
 * advice proceeds, runs ReviewingDetailClickListener's click body with them.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReviewingDetailClosure extends AroundClosure {
    public ReviewingDetailClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReviewingDetailClickListener.onClickAroundBody((ReviewingDetailClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
