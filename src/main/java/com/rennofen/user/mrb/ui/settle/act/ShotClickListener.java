/*
 * Handles the shooting option of BrandStoreActivity's photo bottom sheet. onClick packs itself,
 * the view and a fresh join point into a ShotClickClosure for ClickAspect.aroundClick, and only
 * when the aspect proceeds does handleClick close the sheet and start CameraActivity for a result.
 * It uses request code 101 like the album flow, so BrandStoreActivity.onActivityResult handles
 * both results the same way.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.content.Intent;
import android.view.View;

import com.rennofen.user.mrb.ui.mine.record.CameraActivity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShotClickListener implements View.OnClickListener {
    final BrandStoreActivity activity;
    /**
     * Created once at class load; makeJP adds this listener and the view on each click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        initJoinPoints();
    }
    ShotClickListener(BrandStoreActivity activity) {
        this.activity=activity;
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("BrandStoreActivity.java", ShotClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.ShotClickListener", "android.view.View", "view", "", "void"), 174);
    }
    @Override
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint thisJoinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, thisJoinPoint};
            aspect.aroundClick(new ShotClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    static final void handleClick(ShotClickListener shotClickListener, View view, JoinPoint joinPoint) {
        // The dialog exists here, because this listener is attached only after
        // showBottomSheetDialog has created it.
        shotClickListener.activity.mBottomSheetDialog.dismiss();
        Intent intent = new Intent(shotClickListener.activity.getContextActivity(), CameraActivity.class);
        intent.putExtra("isforResult",true);
        intent.putExtra("camera_type",1);
        shotClickListener.activity.startActivityForResult(intent, 101);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
