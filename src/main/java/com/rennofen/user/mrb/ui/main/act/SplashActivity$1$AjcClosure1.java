package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure around the cancel click. Its state array must be ordered {listener, view, joinpoint} to
 * match the array built in SplashActivity$1.onClick.
 */
public class SplashActivity$1$AjcClosure1
    extends AroundClosure
{

    public SplashActivity$1$AjcClosure1(Object callbackArgs[])
    {
        super(callbackArgs);
    }

    @Override
    public Object run(Object args[])
    {
        Object closureState[] = state;
        // A different order in the state array fails here with ClassCastException.
        SplashActivity$1.onClickBody((SplashActivity$1)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
        return null;
    }
}
