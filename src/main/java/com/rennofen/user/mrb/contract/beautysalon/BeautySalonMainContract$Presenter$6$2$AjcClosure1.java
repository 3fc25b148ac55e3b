package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BeautySalonMainContract$Presenter$6$2$AjcClosure1 extends AroundClosure {
    public BeautySalonMainContract$Presenter$6$2$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indices must match the array built in onClick: 0 the listener, 1 the view, 2 the
        // join point.
        BeautySalonMainContract$Presenter$6$2.onClickBody((BeautySalonMainContract$Presenter$6$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
