/*
 * Around-advice closure that reads the listener, view and join point from its state array in that
 * order and calls ProjectClickListener.handleClick.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProjectClickClosure extends AroundClosure {
    public ProjectClickClosure(Object[] args) {

        super(args);
    }

    @Override
    public Object run(Object[] params) {
        Object[] state = this.state;
        ProjectClickListener.handleClick((ProjectClickListener) state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
