package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure around the confirm click. It unpacks {listener, view, joinpoint} in the same order
 * SplashActivity$2.onClick stores them.
 */
public class SplashActivity$2$AjcClosure1
    extends AroundClosure
{

    public SplashActivity$2$AjcClosure1(Object callbackArgs[])
    {
        super(callbackArgs);
    }

    @Override
    public Object run(Object args[])
    {
        Object closureState[] = state;
        // A different order in the state array fails here with ClassCastException.
        SplashActivity$2.onClickBody((SplashActivity$2)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
        return null;
    }
}
