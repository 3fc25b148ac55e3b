package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NewIndividualResidenceActivity$1$AjcClosure1 extends AroundClosure {
    public NewIndividualResidenceActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NewIndividualResidenceActivity$1.onClickAroundBody((NewIndividualResidenceActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
