/*
 * AppCompatImageView that adds only a placeholder drawable id. ImageHelper reads that id when a
 * load starts and uses it as both Glide's placeholder and its error image.
 */
package com.rennofen.user.core.image;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageHelper 加载网络图片用的 ImageView，记录加载中显示的占位图
 */
public class TTImageView extends AppCompatImageView {

    /**
     * 0 means no placeholder: the view stays as it is until the image arrives.
     */
    private int loadingImageResId;

    public TTImageView(Context context) {
        super(context);
    }

    public TTImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TTImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * ImageHelper reads the id when the load call is made, so set it before loading. A change made
     * afterwards affects only later loads.
     */
    public void setLoadingImageResId(@DrawableRes int loadingImageResId) {
        this.loadingImageResId = loadingImageResId;
    }

    public int getLoadingImageResId() {
        return loadingImageResId;
    }
}
