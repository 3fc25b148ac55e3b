package com.rennofen.user.mrb.contract.beautysalon;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreCouponListContract$Presenter$3$3$AjcClosure1 extends AroundClosure { public StoreCouponListContract$Presenter$3$3$AjcClosure1(Object[] args) { super(args); } public Object run(Object[] args) { Object[] state = (Object[])this.state; StoreCouponListContract$Presenter$3$3.onClick_aroundBody0((StoreCouponListContract$Presenter$3$3)state[0], (View)state[1], (JoinPoint)state[2]); return null; } }
