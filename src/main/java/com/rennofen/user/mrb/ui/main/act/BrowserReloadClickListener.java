/*
 * Handles reload clicks for BrowserActivity. onClick wraps each click in a join point and a
 * closure and passes them to ClickAspect.aroundClick, and the reload itself runs only when that
 * closure is run. The static part describing onClick is built once when the class loads, and every
 * click reuses it.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BrowserReloadClickListener implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BrowserActivity activity;

    static {
        ajc$preClinit();
    }

    BrowserReloadClickListener(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    static final void onClick_aroundBody0(BrowserReloadClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.reload();
    }

    // 点击逻辑交给切面执行
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new BrowserReloadClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The erased cast lets any throwable, checked or not, leave onClick unchanged. The return type
     * only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BrowserActivity.java", BrowserReloadClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.main.act.BrowserReloadClickListener", "android.view.View", "v", "", "void"), 140);
    }
}
