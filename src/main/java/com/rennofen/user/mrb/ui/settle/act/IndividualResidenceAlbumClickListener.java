/*
 * Opens the album picker for IndividualResidenceActivity when its album option is tapped. onClick
 * wraps the tap in a join point and passes listener, view and join point to
 * ClickAspect.aroundClick through IndividualResidenceAlbumClickClosure; if the advice proceeds,
 * handleClick closes the bottom sheet, sets the picker rules and starts MatisseActivity for a
 * result.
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

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IndividualResidenceAlbumClickListener implements View.OnClickListener {
    final IndividualResidenceActivity activity;

    IndividualResidenceAlbumClickListener(IndividualResidenceActivity target) {
        this.activity = target;
    }

    /**
     * Filled once by the static initializer below; every click reuses it to build its join point.
     */
    private static JoinPoint.StaticPart ON_CLICK_JOIN_POINT;

    static final void handleClick(IndividualResidenceAlbumClickListener listener, View view, JoinPoint point) {
        listener.activity.mBottomSheetDialog.dismiss();

        // The limit is 5 minus the paths already chosen, so with three paths held the picker
        // allows two more; these rules must be set before the intent below starts the picker.
        Matisse.from(listener.activity.getContextActivity()).choose(MimeType.ofImage(), false).countable(true).addFilter(new GifSizeFilter(32, 32, 5242880)).maxSelectable(5 - listener.activity.pathList.size()).originalEnable(true).maxOriginalSize(10).imageEngine(new Glide4Engine());

        Intent intent = new Intent(listener.activity.getContextActivity(), MatisseActivity.class);
        intent.putExtra("isInsert", false);
        intent.putExtra("isforResult", true);
        // Request code 101 is also used by IndividualResidenceShotClickListener, so album and
        // camera results reach the activity under the same code.
        listener.activity.startActivityForResult(intent, 101);

    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ON_CLICK_JOIN_POINT, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The order listener, view, join point must match the casts in IndividualResidenceAlbumClickClosure.run.
            Object[] args = new Object[]{this, view, point};
            aspect.aroundClick(new IndividualResidenceAlbumClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory;
        ON_CLICK_JOIN_POINT = (factory = new Factory("IndividualResidenceActivity.java", IndividualResidenceAlbumClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.IndividualResidenceAlbumClickListener", "android.view.View", "view", "", "void"), 208);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
