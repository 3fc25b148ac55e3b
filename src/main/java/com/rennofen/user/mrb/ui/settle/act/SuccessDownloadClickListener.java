/*
 * Opens the "/home/browser" route with a fixed url and title when the submit button on
 * ResidenceSuccessActivity is clicked. onClick builds a join point from the class-wide static part
 * tjp0 and wraps it, the listener and the view in a SuccessDownloadClosure. It hands the closure
 * to ClickAspect.aroundClick, which reaches onClickAroundBody only if it proceeds. Unlike the
 * other listeners, this one is tied to ResidenceSuccessActivity.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @description 下载商家端
 */
class SuccessDownloadClickListener implements View.OnClickListener {

    /**
     * The success activity that created the listener; set once by the constructor.
     */
    final ResidenceSuccessActivity activity;
    private static JoinPoint.StaticPart tjp0 = null;

    /**
     * Fills tjp0 once at class load; the join point's source is ResidenceSuccessActivity.java.
     */
    private static void preClinit() {
        Factory factory = new Factory("ResidenceSuccessActivity.java", SuccessDownloadClickListener.class);
        tjp0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.SuccessDownloadClickListener", "android.view.View", "v", "", "void"), 0x2e);
    }

    SuccessDownloadClickListener(ResidenceSuccessActivity activity) {
        this.activity = activity;
    }

    /**
     * The real click work, run only through SuccessDownloadClosure.run; it passes the extras "url"
     * and "title", both fixed strings.
     */
    static final void onClickAroundBody(SuccessDownloadClickListener listener, View view,
                                        JoinPoint joinPoint) {
        ARouter.getInstance().build("/home/browser").withString("url", "https://www.shop-portal.example/business-app").withString("title", "下载示例商家端").navigation();
    }

    @Override
    public void onClick(View v) {
        try {
            // the click body runs through the aspect's around advice
            JoinPoint joinPoint = Factory.makeJP(tjp0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // SuccessDownloadClosure.run expects listener, view and join point at indexes 0, 1 and
            // 2.
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundClick(new SuccessDownloadClosure(args).linkClosureAndJoinPoint(0x11010));
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves onClick as it was thrown.
            throw rethrow(throwable);
        }
    }

    /**
     * The generic cast hides checked exceptions from the compiler; the method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T)exception;
    }

    static {
        SuccessDownloadClickListener.preClinit();
    }
}
