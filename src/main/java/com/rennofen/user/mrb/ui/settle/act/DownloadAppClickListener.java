/*
 * Opens the in-app browser route "/home/browser" with a fixed url and title when the download
 * button on the approved result screen is clicked. As in the other listeners, onClick only builds
 * a join point from the class-wide static part tjp0, wraps listener, view and join point in a
 * DownloadAppClosure, and hands it to ClickAspect.aroundClick. The closure then calls
 * onClickAroundBody if the advice proceeds.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DownloadAppClickListener implements View.OnClickListener {

    final PersonalSettleStateActivity activity;
    private static JoinPoint.StaticPart tjp0 = null;

    /**
     * Creates tjp0 once; the static initializer calls this before any instance can handle a click.
     */
    private static void preClinit() {
        Factory factory = new Factory("PersonalSettleStateActivity.java", DownloadAppClickListener.class);
        tjp0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.DownloadAppClickListener", "android.view.View", "v", "", "void"), 0x57);
    }

    DownloadAppClickListener(PersonalSettleStateActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs only via DownloadAppClosure.run. The two extras are keyed "url" and "title", and both
     * values are fixed strings.
     */
    static final void onClickAroundBody(DownloadAppClickListener listener, View view,
                                        JoinPoint joinPoint) {
        ARouter.getInstance().build("/home/browser").withString("url", "https://www.shop-portal.example/business-app")
                .withString("title", "下载商家端").navigation();
    }

    @Override
    public void onClick(View v) {
        try {
            // the click body runs through the aspect's around advice
            JoinPoint joinPoint = Factory.makeJP(tjp0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            // Must stay in the order listener, view, join point, because DownloadAppClosure.run
            // reads the elements by index.
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundClick(new DownloadAppClosure(args).linkClosureAndJoinPoint(0x11010));
        } catch (Throwable throwable) {
            // Passes on any Throwable from the advice or the body unchanged, checked or not.
            throw rethrow(throwable);
        }
    }

    /**
     * The unchecked generic cast lets a checked exception escape undeclared; the return type
     * exists only so the caller can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T)exception;
    }

    static {
        DownloadAppClickListener.preClinit();
    }
}
