/*
 * Writes a downloaded Bitmap into slot 0 of the one-element array it was given. With
 * ImageHelper.downloadImage it runs only on success, so a failed download leaves the slot as it
 * was.
 */
package com.rennofen.user.mrb.contract.beautysalon;

import android.graphics.Bitmap;

import com.rennofen.user.core.image.ImageRequestListener;

class ShareThumbnailListener implements ImageRequestListener<Bitmap> {
     final StoreHeaderAdapter adapter;
    final Bitmap[] thumbBitmap;

    ShareThumbnailListener(StoreHeaderAdapter outer, Bitmap[] thumbBitmap) {
        this.adapter = outer;
        this.thumbBitmap = thumbBitmap;
    }

    @Override
    public void onImageRequestFinish(Bitmap result) {
        this.thumbBitmap[0] = result;
    }
}
