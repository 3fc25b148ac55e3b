/*
 * Handles the cancel entry of the image-source bottom sheet. The click passes through
 * ClickAspect's around advice, and the body dismisses the activity's current dialog.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.view.View;

import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelSheetClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PersonalIntroductionActivity activity;

    CancelSheetClickListener(PersonalIntroductionActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // makeJP records this listener as both this and target, with v as the single argument.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);

        try {
            // the click body runs through the aspect's around advice
            ClickAspect.aspectOf().aroundClick((new CancelSheetClickListener$AjcClosure1(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(CancelSheetClickListener listener, View v, JoinPoint joinPoint) {
        // Reads activity.dialog at click time, and each show() call replaces that field, so this
        // dismisses the most recent dialog.
        listener.activity.dialog.dismiss();
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PersonalIntroductionActivity.java", CancelSheetClickListener.class);
        // One-time setup in the class initializer; until it runs, onClickStaticPart is null.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.CancelSheetClickListener", "android.view.View", "v", "", "void"), 351);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Rethrows without wrapping; T resolves to RuntimeException at the caller, so checked
        // exceptions pass through.
        throw (T) thrown;
    }
}
