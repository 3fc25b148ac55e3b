package com.rennofen.user.mrb.contract.beautysalon;

import android.graphics.Bitmap;

import com.rennofen.user.core.image.ImageRequestListener;

/**
 * Writes the loaded bitmap into a shared one-element array. The share click reads that slot and
 * uses a fallback image while it is still null.
 */
class BeautySalonMainContract$Presenter$1$12 implements ImageRequestListener<Bitmap> {
     final /* synthetic */ BeautySalonMainContract$Presenter$1 this$1;
    final /* synthetic */ Bitmap[] val$thumbBitmap;

    BeautySalonMainContract$Presenter$1$12(BeautySalonMainContract$Presenter$1 outer, Bitmap[] thumbBitmap) {
        this.this$1 = outer;
        this.val$thumbBitmap = thumbBitmap;
    }

    @Override
    public void onImageRequestFinish(Bitmap result) {
        this.val$thumbBitmap[0] = result;
    }
}
