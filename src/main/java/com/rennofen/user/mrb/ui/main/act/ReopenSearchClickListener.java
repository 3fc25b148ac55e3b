/*
 * Click handler for the search keyword text, which reopens the search screen at "/project/search"
 * through ARouter and passes the activity's current tab as "curTab". onClick does not navigate
 * itself: it builds a join point from the static part prepared once in the static initializer and
 * hands a closure holding the listener, the view and that join point to ClickAspect's around-click
 * advice. onClickBody holds the navigation and reads curTab only when it runs, so it sees the tab
 * the user selected last.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReopenSearchClickListener implements View.OnClickListener {
    final SearchListActivity activity;
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SearchListActivity.java", ReopenSearchClickListener.class);
        // The static part describes onClick's public void (View v) signature; it must exist before
        // the first click, which the static initializer ensures.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.main.act.ReopenSearchClickListener", "android.view.View", "v", "", "void"), 86);
    }

    ReopenSearchClickListener(final SearchListActivity activity) {
        this.activity = activity;
    }

    final static void onClickBody(ReopenSearchClickListener listener, View v, JoinPoint joinPoint) {
                ARouter.getInstance().build("/project/search")
                        .withInt("curTab", listener.activity.curTab)
                        .navigation();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ClickAspect.aspectOf().aroundClick((new ReopenSearchClickListener$ClickClosure(new Object[]{
                this, v, joinPoint
            })).linkClosureAndJoinPoint(69648));
        } catch (Throwable ex) {
            // Any throwable from the advice, checked or not, leaves onClick as it is, with no
            // wrapping.
            throw rethrow(ex);
        }
    }

    // Rethrows any throwable from the advice without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
