/*
 * Opens the gallery picker from the image-source bottom sheet once the click passes ClickAspect's
 * around advice. When requestPermissions returns true, it configures Matisse, starts
 * MatisseActivity for result with request code 1 and dismisses the sheet. The activity's
 * onActivityResult case 1 then turns the returned paths into image rows. When it returns false,
 * nothing here runs.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.content.Intent;
import android.view.View;

import com.rennofen.user.mrb.ui.mine.record.MatisseActivity;
import com.rennofen.user.mrb.ui.mine.record.cameralibrary.GifSizeFilter;
import com.rennofen.user.mrb.ui.mine.record.cameralibrary.Glide4Engine;
import com.blankj.utilcode.aop.ClickAspect;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IntroAlbumClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final PersonalIntroductionActivity activity;

    IntroAlbumClickListener(PersonalIntroductionActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);

        try {
            // the click body runs through the aspect's around advice
            ClickAspect.aspectOf().aroundClick((new IntroAlbumClickListener$AjcClosure1(new Object[]{this, v, joinPoint})).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(IntroAlbumClickListener listener, View v, JoinPoint joinPoint) {
        if(listener.activity.requestPermissions()){
            // Selection settings: images only, counted, at most one selectable, originals enabled
            // with maxOriginalSize 10. The picker is launched below with an explicit Intent rather
            // than through this chain.
            Matisse.from(listener.activity.getContextActivity())
                    .choose(MimeType.ofImage(), false)
                    .countable(true)
                    .addFilter(new GifSizeFilter(32, 32, 5 * Filter.K * Filter.K))
                    .maxSelectable(1)
                    .originalEnable(true)
                    .maxOriginalSize(10)
                    .imageEngine(new Glide4Engine());
            Intent intent = new Intent(listener.activity.getContextActivity(), MatisseActivity.class);
            intent.putExtra("isInsert", false);
            intent.putExtra("isforResult", true);
            // Request code 1 must match case 1 in the activity's onActivityResult, which reads the
            // extra_result_selection_path list.
            listener.activity.getContextActivity().startActivityForResult(intent, 1);
            // The sheet is dismissed only when the picker was launched; without permission it
            // stays open.
            listener.activity.dialog.dismiss();
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("PersonalIntroductionActivity.java", IntroAlbumClickListener.class);
        // One-time static part setup in the class initializer.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.IntroAlbumClickListener", "android.view.View", "v", "", "void"), 328);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Rethrows unchanged; T is inferred as RuntimeException.
        throw (T) thrown;
    }
}
