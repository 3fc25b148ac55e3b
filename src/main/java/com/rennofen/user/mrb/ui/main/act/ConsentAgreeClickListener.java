/*
 * Handles the confirm button of the first-launch consent dialog. Each click hands a closure to
 * ClickAspect.aroundClick, which decides whether onClickBody runs. That body sets the "isFrist"
 * preference to true and starts the splash animation on the owning activity.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.SPUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConsentAgreeClickListener
    implements View.OnClickListener
{

    /**
     * Built once by the static initializer and shared by every instance; each click wraps it in a
     * new JoinPoint.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final SplashActivity activity;

    static
    {
        initJoinPoints();
    }

    private static void initJoinPoints()
    {
        Factory factory = new Factory("SplashActivity.java", ConsentAgreeClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.main.act.ConsentAgreeClickListener", "android.view.View", "v", "", "void"), 78);
    }

    ConsentAgreeClickListener(SplashActivity splashactivity)
    {
        activity = splashactivity;
    }

    static final void onClickBody(ConsentAgreeClickListener listener, View view, JoinPoint joinpoint)
    {
        // The flag is stored before startAnim runs, so the next obtainData skips the dialog and
        // animates directly.
        SPUtils.getInstance().put("isFrist", true);
        listener.activity.startAnim();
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
            // onClickBody runs only if aspect.aroundClick proceeds with this closure.
            aspect.aroundClick(new ConsentAgreeClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the caught throwable unchanged, checked ones included, because the cast to T is
     * erased; the RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
