/*
 * Carries a project-card click into ClickAspect's around advice. Proceeding calls
 * StoreProjectClickListener.onClick_aroundBody0.
 */
package com.rennofen.user.mrb.ui.main.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreProjectClickClosure extends AroundClosure {
    public StoreProjectClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state=this.state;
        // The args parameter is ignored. The state slots are listener, view and join point, in the
        // order onClick builds them.
        StoreProjectClickListener.onClick_aroundBody0((StoreProjectClickListener) state[0],(View) state[1],(JoinPoint) state[2]);
        return null;
    }
}
