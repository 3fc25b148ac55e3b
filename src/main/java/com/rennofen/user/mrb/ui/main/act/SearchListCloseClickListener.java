/*
 * Click handler for the title bar's right text, which finishes the SearchListActivity it was
 * created with. As with the reopen listener, onClick builds a join point from the static part made
 * once in the static initializer and wraps the listener, the view and that join point in a closure
 * for ClickAspect's around-click advice. onClickBody holds the finish call.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchListCloseClickListener implements View.OnClickListener {
    final SearchListActivity activity;
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SearchListActivity.java", SearchListCloseClickListener.class);
        // The static part describes onClick's signature and must be ready before any click, so it
        // is built in the static initializer.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.main.act.SearchListCloseClickListener", "android.view.View", "v", "", "void"), 70);
    }

    SearchListCloseClickListener(final SearchListActivity activity) {
        this.activity = activity;
    }

    final static void onClickBody(SearchListCloseClickListener listener, View v, JoinPoint joinPoint) {
            listener.activity.finish();
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            ClickAspect.aspectOf().aroundClick((new SearchListCloseClickListener$ClickClosure(new Object[]{
                this, v, joinPoint
            })).linkClosureAndJoinPoint(69648));
        } catch (Throwable ex) {
            // Throwables from the advice leave onClick unchanged, checked ones included.
            throw rethrow(ex);
        }
    }

    // Rethrows any throwable from the advice without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
