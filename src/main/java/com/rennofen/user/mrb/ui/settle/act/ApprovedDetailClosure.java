/*
 * Carries one click's listener, view and join point into ClickAspect's around advice, and when the
 * advice proceeds it runs ApprovedDetailClickListener's click body with them.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApprovedDetailClosure extends AroundClosure {
    public ApprovedDetailClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ApprovedDetailClickListener.onClickAroundBody((ApprovedDetailClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
