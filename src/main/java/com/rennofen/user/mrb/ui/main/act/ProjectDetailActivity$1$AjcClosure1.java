package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProjectDetailActivity$1$AjcClosure1 extends AroundClosure {
    public ProjectDetailActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ProjectDetailActivity$1.onClick_aroundBody0((ProjectDetailActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
