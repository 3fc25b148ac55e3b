/*
 * The click aspect runs this closure to close the project detail screen. It casts state slots 0, 1
 * and 2 to the listener, view and join point, in the order ProjectDetailBackClickListener.onClick
 * stores them.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProjectDetailBackClickListener$AjcClosure1 extends AroundClosure {
    public ProjectDetailBackClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ProjectDetailBackClickListener.onClick_aroundBody0((ProjectDetailBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
