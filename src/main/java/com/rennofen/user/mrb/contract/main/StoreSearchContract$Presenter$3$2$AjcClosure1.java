package com.rennofen.user.mrb.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreSearchContract$Presenter$3$2$AjcClosure1 extends AroundClosure {
    public StoreSearchContract$Presenter$3$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state holds the listener, the view and the join point in that order, as packed by
        // onClick. The casts fail if that order changes.
        Object[] state = this.state;
        StoreSearchContract$Presenter$3$2.onClick_aroundBody0((StoreSearchContract$Presenter$3$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
