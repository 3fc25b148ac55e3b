/*
 * Click handler for the status header's customer service button, whose body navigates to the
 * in-app browser route with a fixed download page url and title. onClick does not navigate
 * directly. It builds an AspectJ join point from the static part prepared when the class loads,
 * packs the listener, view and join point into an argument array, and hands them to ClickAspect's
 * aroundClick through a closure.
 */
package com.rennofen.user.mrb.contract.settle;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DownloadClickListener implements View.OnClickListener{
    /**
     * Static description of onClick's execution, shared by every instance and set once by the
     * static initializer.
     */
    private static JoinPoint.StaticPart onClickPoint;

    final StatusAdapter statusAdapter;

    DownloadClickListener(StatusAdapter statusAdapter) {
        this.statusAdapter = statusAdapter;
    }
    private static void initJoinPoints() {
        Factory factory;
        factory = new Factory("BrandStoreWaitContract.java",DownloadClickListener.class);
        onClickPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.rennofen.user.mrb.contract.settle.DownloadClickListener","android.view.View","v","","void"),86);
    }

    static {
        initJoinPoints();
    }

    /**
     * Ignores its arguments and always opens the same browser route. Its parameters follow the
     * order of the args array built in onClick.
     */
    static final void onClickBody(DownloadClickListener listener, View view, JoinPoint joinPoint) {

        ARouter.getInstance().build("/home/browser")
                .withString("url", "https://download.example/business-app")
                .withString("title", "下载商家端").navigation();
    }

    @Override
    public void onClick(View view) {
        try {
            // A new join point is built for each click, with this listener as both this and target
            // and the clicked view as the argument.
            JoinPoint joinPoint = Factory.makeJP(onClickPoint, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args=new Object[3];
            args[0] = this;
            args[1] = view;
            args[2] = joinPoint;
            aspect.aroundClick(new DownloadClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // rethrows any throwable from the aspect without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
