/*
 * Rejects GIFs in the Matisse picker whose decoded width or height is under a minimum or whose
 * byte size is over a maximum, by returning a dialog-type IncapableCause; a null return lets the
 * item be picked.
 */
package com.rennofen.user.mrb.ui.mine.record.cameralibrary;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.InputStream;
import java.util.EnumSet;
import java.util.Set;

/**
 * 相册选择时限制 GIF：宽高不小于 minWidth x minHeight，大小不超过 maxSize 字节。
 */
public class GifSizeFilter extends Filter {

    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        // Only GIFs are constrained; needFiltering checks the item against this set, so items of
        // other types return null early.
        return EnumSet.of(MimeType.GIF);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(context, item)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without building the bitmap's pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(item.getContentUri())) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception ignored) {
            // 读不到尺寸时只按大小判断
        }
        // A dimension that could not be read is zero or negative and is skipped, leaving only the
        // size test; with a 100x100 minimum, an 80x200 GIF fails on width however small its file
        // is.
        if ((options.outWidth > 0 && options.outWidth < mMinWidth)
                || (options.outHeight > 0 && options.outHeight < mMinHeight)
                || item.size > mMaxSize) {
            return new IncapableCause(IncapableCause.DIALOG,
                    "GIF 图片的宽高需不小于 " + mMinWidth + "x" + mMinHeight + "，大小不超过 " + (mMaxSize / K / K) + "M");
        }
        return null;
    }
}
