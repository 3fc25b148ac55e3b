/*
 * Opens the video search screen when the search icon is tapped, routing the click through
 * ClickAspect's around advice instead of navigating directly. The static block prepares the
 * onClick join point description once per class load. Each click creates a join point and a
 * closure with its state, and navigation happens in onClick_aroundBody0 only when the aspect runs
 * that closure.
 */
package com.rennofen.user.mrb.ui.video.act;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SearchClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final VideoPageActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("VideoPageActivity.java", SearchClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.video.act.SearchClickListener", "android.view.View", "v", "", "void"), 81);
    }

    SearchClickListener(VideoPageActivity activity) {
        this.activity = activity;
    }

    static final void onClick_aroundBody0(SearchClickListener searchClickListener, View v, JoinPoint thisJoinPoint) {
        // Uses the /home/video_search route with an empty searchKeyWords extra, so the search
        // screen always starts with no keywords; the listener and the view play no part.
        ARouter.getInstance().build("/home/video_search").withString("searchKeyWords", "").navigation();
    }

    /**
     * 点击逻辑经由切面的环绕通知执行
     */
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            // Exceptions from the advice or from navigation reach the catch below unchanged.
            aspect.aroundClick(new SearchClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws any Throwable unchanged, checked ones included, through an unchecked cast to T. The
     * RuntimeException return type only allows throw rethrow(...) at the call site; the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
