/*
 * Opens CameraActivity for a result when the camera option of IndividualResidenceActivity is
 * tapped, after closing its bottom sheet. The tap takes the same route as the album listener: a
 * join point built from a static part prepared at class load, ClickAspect.aroundClick, then
 * IndividualResidenceShotClickClosure calling handleClick.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.content.Intent;
import android.view.View;

import com.rennofen.user.mrb.ui.mine.record.CameraActivity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IndividualResidenceShotClickListener implements View.OnClickListener {
    final IndividualResidenceActivity activity;

    IndividualResidenceShotClickListener(IndividualResidenceActivity target) {
        this.activity = target;
    }

    private static JoinPoint.StaticPart ON_CLICK_JOIN_POINT;

    static final void handleClick(IndividualResidenceShotClickListener listener, View view, JoinPoint point) {
        listener.activity.mBottomSheetDialog.dismiss();
        Intent intent = new Intent(listener.activity.getContextActivity(), CameraActivity.class);
        // Passes isforResult and camera_type 1 as extras; request code 101 matches the album
        // listener's, so both results arrive under one code.
        intent.putExtra("isforResult", true);
        intent.putExtra("camera_type", 1);
        listener.activity.startActivityForResult(intent, 101);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ON_CLICK_JOIN_POINT, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, point};
            aspect.aroundClick(new IndividualResidenceShotClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory;
        ON_CLICK_JOIN_POINT = (factory = new Factory("IndividualResidenceActivity.java", IndividualResidenceShotClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.IndividualResidenceShotClickListener", "android.view.View", "view", "", "void"), 198);
    }

    /**
     * Throws t through the generic cast without a throws clause on onClick; the RuntimeException
     * return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
