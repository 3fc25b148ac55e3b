/*
 * Carries one click's state into ClickAspect's around advice and, when the advice proceeds, runs
 * EditDetailClickListener's click body with the stored listener, view and join point.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditDetailClosure extends AroundClosure {
    public EditDetailClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EditDetailClickListener.onClickAroundBody((EditDetailClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
