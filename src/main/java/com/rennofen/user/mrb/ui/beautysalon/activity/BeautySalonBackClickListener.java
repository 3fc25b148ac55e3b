/*
 * Closes the store activity when the title bar's left text is tapped, but the tap is routed
 * through ClickAspect's around-click advice instead of being handled directly. onClick packs the
 * listener, the view and a join point into a closure and passes it to aroundClick. That advice
 * decides whether onClick_aroundBody0 runs and calls finish(). The static join-point part is built
 * once, when the class is initialised, before any click can arrive.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener for the title bar's left text. Its body is in onClick_aroundBody0 and runs only through
 * the closure passed to ClickAspect.aspectOf().aroundClick(...).
 */
class BeautySalonBackClickListener implements View.OnClickListener {
    /**
     * Filled by ajc$preClinit from the static initializer; onClick passes it to Factory.makeJP on
     * every tap.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BeautySalonMainActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BeautySalonMainActivity.java", BeautySalonBackClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.beautysalon.activity.BeautySalonBackClickListener", "android.view.View", "v", "", "void"), 92);
    }

    BeautySalonBackClickListener(BeautySalonMainActivity beautySalonMainActivity) {
        this.activity = beautySalonMainActivity;
    }

    /**
     * The click body; onClick never calls it directly, only the closure handed to aroundClick
     * reaches it.
     */
    static final void onClick_aroundBody0(BeautySalonBackClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.finish();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, view, makeJP};
            // If aroundClick does not proceed with this closure, finish() is never called and the
            // activity stays open.
            aspect.aroundClick(new BeautySalonBackClickListener$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice or the body, checked or not, escapes unchanged through
            // rethrow.
            throw rethrow(throwable);
        }
    }

    // rethrows checked exceptions from the advice without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
