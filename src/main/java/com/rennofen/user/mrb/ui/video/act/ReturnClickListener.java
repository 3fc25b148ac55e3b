/*
 * Finishes VideoPageActivity when its return icon is tapped, with the click routed through
 * ClickAspect's around advice. The static block prepares the join point description once per class
 * load. Each onClick builds a join point and a closure with the click's state, and finish runs in
 * onClick_aroundBody0 only when the aspect runs that closure.
 */
package com.rennofen.user.mrb.ui.video.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReturnClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final VideoPageActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("VideoPageActivity.java", ReturnClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.video.act.ReturnClickListener", "android.view.View", "v", "", "void"), 89);
    }

    ReturnClickListener(VideoPageActivity activity) {
        this.activity = activity;
    }

    /**
     * Reached only through ReturnClickListener$AjcClosure1.run, never from onClick directly.
     */
    static final void onClick_aroundBody0(ReturnClickListener returnClickListener, View v, JoinPoint thisJoinPoint) {
        returnClickListener.activity.finish();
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
            // Exceptions from the advice or from finish leave through the catch below unchanged.
            aspect.aroundClick(new ReturnClickListener$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws any Throwable unchanged, checked ones included, through an unchecked cast to T. The
     * RuntimeException return type only lets callers write throw rethrow(...); the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
