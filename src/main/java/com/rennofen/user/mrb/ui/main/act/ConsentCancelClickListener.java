/*
 * Handles the cancel button of the first-launch consent dialog the same way as the confirm
 * listener. onClick hands a closure to ClickAspect.aroundClick, and if that proceeds, onClickBody
 * finishes the splash activity. It never writes the "isFrist" flag, so the dialog appears again on
 * the next launch.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConsentCancelClickListener
    implements View.OnClickListener
{

    /**
     * Set once by initJoinPoints in the static block; it must exist before any onClick, because
     * makeJP reads it.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final SplashActivity activity;

    static
    {
        initJoinPoints();
    }

    private static void initJoinPoints()
    {
        Factory factory = new Factory("SplashActivity.java", ConsentCancelClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.main.act.ConsentCancelClickListener", "android.view.View", "v", "", "void"), 72);
    }

    ConsentCancelClickListener(SplashActivity splashactivity)
    {
        activity = splashactivity;
    }

    static final void onClickBody(ConsentCancelClickListener listener, View view, JoinPoint joinpoint)
    {
        listener.activity.finish();
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            // 点击逻辑交由切面执行
            JoinPoint joinpoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object args[] = {this, view, joinpoint};
            // Whether and when onClickBody runs is decided by aspect.aroundClick, not by this method.
            aspect.aroundClick(new ConsentCancelClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable)
        {
            // Propagates the original throwable without wrapping it, so errors from the aspect
            // reach the click dispatcher as they were thrown.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
