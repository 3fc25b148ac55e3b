/*
 * Dials the store's member phone when the phone icon in the project info row is tapped. The tap
 * goes through the shared click aspect first. The join point for that tap is built from a static
 * part that is prepared once, when the class is initialized.
 */
package com.rennofen.user.mrb.contract.mine;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.PhoneUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Phone button listener. onClick only builds the join point and hands a CallStoreClickClosure to
 * ClickAspect.aspectOf().aroundClick. The call happens in onClickBody, only when that closure runs.
 */
class CallStoreClickListener implements View.OnClickListener {
    final ProjectInfoAdapter adapter;

    CallStoreClickListener(ProjectInfoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        try {
            // The static joinPoint is already set here, because class initialization runs
            // preClinit before any instance can exist.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            ClickAspect.aspectOf().aroundClick(new CallStoreClickClosure(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the aspect or the closure, checked ones included, reaches the
            // click dispatcher unchanged.
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(final CallStoreClickListener callStoreClickListener, View view, JoinPoint joinPoint) {
        // Reads the phone from the presenter's entity at tap time, so a reloaded entity is used;
        // the view and join point arguments go unused.
        PhoneUtils.dial(callStoreClickListener.adapter.presenter.mProjectDetailEntity.getMemberPhone());
    }

    // rethrows a checked Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /**
     * The null initializer runs before the static block, so the value assigned by preClinit is the
     * one that stays.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    static {
        preClinit();
    }


    private static void preClinit() {
        Factory factory = new Factory("ProjectCouponDetailContract.java", CallStoreClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.contract.mine.CallStoreClickListener", "android.view.View", "v", "", "void"), 276);
    }
}
