/*
 * Handles a tap on the filter popup's root view through the ClickAspect around-advice path. The
 * closure calls handleClick, which closes the popup if it is showing and hides the activity's
 * shadow view. The static join-point part is built in the static initializer before any click.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShadowClickListener implements View.OnClickListener {
    final OnSiteServiceActivity activity;

    ShadowClickListener(OnSiteServiceActivity activity) {
        this.activity = activity;
    }

    //申明环绕点的静态属性
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    //静态方法块，为申明环绕点的属性实例化
    static {
        initJoinPoints();
    }

    //申明环绕点
    private static void initJoinPoints() {
        Factory factory = new Factory("OnSiteServiceActivity.java", ShadowClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.main.act.ShadowClickListener",
                        "android.view.View", "v", "", "void"), 329);
    }


    //点击逻辑交由切面环绕执行
    @Override
    public void onClick(View v) {
        try {
            // The closure receives this listener, the view and the join point in the order
            // ShadowClickListenerClosure.run casts them.
            JoinPoint linkClosure = Factory.makeJP(ajc$tjp_0, this, this, v);
            ClickAspect aspect = ClickAspect.aspectOf();
            aspect.aroundClick(new ShadowClickListenerClosure(new Object[]{this, v, linkClosure}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * The shadow is hidden here as well, which covers the case where the popup was already closed
     * and no dismiss listener ran.
     */
    static final void handleClick(ShadowClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.dismissHistoryPopupWindow();
        listener.activity.mShadowView.setVisibility(View.GONE);
    }
}
