/*
 * Adapts ModuleAClickListener's click body to the around-advice closure: run ignores its arguments
 * and unpacks listener, view and join point from state.
 */
package com.rennofen.user.mrb.ui.main.adapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ModuleAClickClosure extends AroundClosure {

    public ModuleAClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ModuleAClickListener.onClickBody((ModuleAClickListener) state[0], (android.view.View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
