/*
 * Opens the camera from the image-source bottom sheet after ClickAspect's around advice. When
 * requestPermissions returns true, it starts CameraActivity for result with request code 1,
 * passing "isforResult" true and "camera_type" 1, and then dismisses the sheet. The activity's
 * onActivityResult case 1 handles what comes back.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.content.Intent;
import android.view.View;

import com.rennofen.user.mrb.ui.mine.record.CameraActivity;
import com.blankj.utilcode.aop.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IntroShotClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PersonalIntroductionActivity activity;

    IntroShotClickListener(PersonalIntroductionActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);

        try {
            // the click body runs through the aspect's around advice
            ClickAspect.aspectOf().aroundClick((new IntroShotClickListener$AjcClosure1(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(IntroShotClickListener listener, View v, JoinPoint joinPoint) {
        // requestPermissions returns the activity's isPermissions flag as it stands on return;
        // when that is false, nothing is started and the sheet stays open.
        if(listener.activity.requestPermissions()){
            Intent intent = new Intent(listener.activity.getContextActivity(), CameraActivity.class);
            intent.putExtra("isforResult", true);
            intent.putExtra("camera_type", 1);
            // Shares request code 1 with the album picker, so both results go through the same
            // extra_result_selection_path handling.
            listener.activity.getContextActivity().startActivityForResult(intent, 1);
            listener.activity.dialog.dismiss();
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PersonalIntroductionActivity.java", IntroShotClickListener.class);
        // Static part set once in the class initializer.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.IntroShotClickListener", "android.view.View", "v", "", "void"), 316);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Rethrows unchanged; T is inferred as RuntimeException.
        throw (T) thrown;
    }
}
