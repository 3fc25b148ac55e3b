/*
 * Handles taps on the shadow view behind the sliding panel by routing them through ClickAspect.
 * onClick wraps the view and a per-click join point in a ShadowClickClosure and passes it to
 * aroundClick. The actual action, closing the panel if it is open, sits in onClick_aroundBody0,
 * which runs only when the closure is run.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShadowClickListener implements View.OnClickListener {
    final LimitSecondkillActivity activity;
    private static JoinPoint.StaticPart onClickPoint = null;

    ShadowClickListener(LimitSecondkillActivity activity) {
        this.activity = activity;
    }

    static {
        initJoinPoints();
    }

    /**
     * The static part, describing onClick's signature, is built once when the class loads and is
     * shared by every click; only the join point is created per click.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("LimitSecondkillActivity.java", ShadowClickListener.class);
        onClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.activity.ShadowClickListener", "android.view.View", "v", "", "void"), 139);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickPoint, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The array order must match the casts in ShadowClickClosure.run.
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.aroundClick((new ShadowClickClosure(state)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Closes the activity's layer with animation, and only when it is open; a closed layer is left
     * as it is.
     */
    static final void onClick_aroundBody0(ShadowClickListener listener, View view, JoinPoint joinPoint) {
        if (listener.activity.mSlidingLayer.isOpened()) {
            listener.activity.mSlidingLayer.closeLayer(true);
        }

    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
