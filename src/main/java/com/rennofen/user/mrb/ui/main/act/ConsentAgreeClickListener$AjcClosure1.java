package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure around the confirm click. It unpacks {listener, view, joinpoint} in the same order
 * ConsentAgreeClickListener.onClick stores them.
 */
public class ConsentAgreeClickListener$AjcClosure1
    extends AroundClosure
{

    public ConsentAgreeClickListener$AjcClosure1(Object callbackArgs[])
    {
        super(callbackArgs);
    }

    @Override
    public Object run(Object args[])
    {
        Object closureState[] = state;
        // A different order in the state array fails here with ClassCastException.
        ConsentAgreeClickListener.onClickBody((ConsentAgreeClickListener)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
        return null;
    }
}
