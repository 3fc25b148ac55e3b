package com.rennofen.user.mrb.contract.order;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PaySuccessContract$Presenter$2$2$AjcClosure1 extends AroundClosure{
	public PaySuccessContract$Presenter$2$2$AjcClosure1(Object[] args) {
    super(args);
}

    @Override
    public Object run(Object[] args) {
       // state holds the listener, the clicked view and the join point, in the order onClick
       // packed them.
       Object[] state = (Object[]) this.state;
       PaySuccessContract$Presenter$2$2.onClick_aroundBody0((PaySuccessContract$Presenter$2$2) state[0], (View) state[1], (JoinPoint) state[2]);
       return null;
}
}
