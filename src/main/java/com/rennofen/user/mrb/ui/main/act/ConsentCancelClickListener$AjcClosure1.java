package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure around the cancel click. Its state array must be ordered {listener, view, joinpoint} to
 * match the array built in ConsentCancelClickListener.onClick.
 */
public class ConsentCancelClickListener$AjcClosure1
    extends AroundClosure
{

    public ConsentCancelClickListener$AjcClosure1(Object callbackArgs[])
    {
        super(callbackArgs);
    }

    @Override
    public Object run(Object args[])
    {
        Object closureState[] = state;
        // A different order in the state array fails here with ClassCastException.
        ConsentCancelClickListener.onClickBody((ConsentCancelClickListener)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
        return null;
    }
}
