/*
 * Handles the album option of BrandStoreActivity's photo bottom sheet. onClick does not act
 * directly: it builds an AspectJ join point, packs itself, the view and that join point into an
 * AlbumClickClosure and hands it to ClickAspect.aroundClick, so handleClick runs only if the
 * aspect proceeds. handleClick then closes the sheet and opens the image picker for a result under
 * request code 101, which BrandStoreActivity.onActivityResult reads.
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

class AlbumClickListener implements View.OnClickListener {
    final BrandStoreActivity activity;
    /**
     * Built once when the class loads; each click reuses this static part, and Factory.makeJP only
     * adds this listener and the clicked view.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        initJoinPoints();
    }
    AlbumClickListener(BrandStoreActivity activity) {
        this.activity=activity;
    }
    private static void initJoinPoints() {
        Factory factory = new Factory("BrandStoreActivity.java", AlbumClickListener.class);
        clickJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION,factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.settle.act.AlbumClickListener", "android.view.View", "view", "", "void"), 184);
    }
    @Override
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint thisJoinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = new Object[]{this, view, thisJoinPoint};
            // The state array order (listener, view, join point) must match the casts in
            // AlbumClickClosure.run.
            aspect.aroundClick(new AlbumClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    static final void handleClick(AlbumClickListener albumClickListener, View view, JoinPoint joinPoint) {
        // mBottomSheetDialog exists here because this listener is only attached inside
        // showBottomSheetDialog, after the dialog is created.
        albumClickListener.activity.mBottomSheetDialog.dismiss();
        Matisse.from(albumClickListener.activity.getContextActivity())
                .choose(MimeType.ofImage(), false)
                .countable(true)
                .addFilter(new GifSizeFilter(32, 32, 5242880))
                .maxSelectable(1)
                .originalEnable(true)
                .maxOriginalSize(10)
                .imageEngine(new Glide4Engine());
        Intent intent = new Intent(albumClickListener.activity.getContextActivity(), MatisseActivity.class);
        intent.putExtra("isInsert",false);
        intent.putExtra("isforResult",true);
        albumClickListener.activity.startActivityForResult(intent, 101);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
