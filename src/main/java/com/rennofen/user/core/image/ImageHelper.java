package com.rennofen.user.core.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片加载（Glide）
 */
public class ImageHelper {

    /**
     * OSS image-processing style that puts the watermark on shown pictures; the number picks the
     * style variant (1 is the default one).
     */
    private static final String WMK_STYLE = "x-oss-process=style/wmk";

    private ImageHelper() {
    }

    /**
     * A finished or destroyed Activity cannot start a Glide request, so the application context is
     * used for it instead.
     */
    private static RequestManager with(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return Glide.with(activity.getApplicationContext());
            }
        }
        return Glide.with(context);
    }

    private static <T> RequestBuilder<T> placeholder(RequestBuilder<T> builder, ImageView imageView) {
        if (imageView instanceof TTImageView && ((TTImageView) imageView).getLoadingImageResId() != 0) {
            int resId = ((TTImageView) imageView).getLoadingImageResId();
            return builder.placeholder(resId).error(resId);
        }
        return builder;
    }

    public static void obtainImage(Context context, String url, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        placeholder(with(context).load(url), imageView).into(imageView);
    }

    /**
     * Loads the picture at the given pixel size instead of the view's size.
     */
    public static void obtainImage(Context context, String url, ImageView imageView, int width, int height) {
        if (context == null || imageView == null) {
            return;
        }
        RequestBuilder<Drawable> builder = with(context).load(url);
        if (width > 0 && height > 0) {
            builder = builder.override(width, height);
        }
        placeholder(builder, imageView).into(imageView);
    }

    /**
     * 加载本地图片（文件路径）
     */
    public static void obtainImageFromLocal(Context context, String path, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        placeholder(with(context).load(TextUtils.isEmpty(path) ? null : new File(path)), imageView).into(imageView);
    }

    public static void obtainResourceImage(Context context, @DrawableRes int resId, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        with(context).load(resId).into(imageView);
    }

    /**
     * Downloads the picture as a Bitmap; the listener runs on the main thread once it is ready and
     * is not called when the download fails.
     */
    public static void downloadImage(Context context, String url, final ImageRequestListener<Bitmap> listener) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onImageRequestFinish(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Downloads the picture into Glide's disk cache and hands over the cached file.
     */
    public static void downloadFile(Context context, String url, final ImageRequestListener<File> listener) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        with(context).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                if (listener != null) {
                    listener.onImageRequestFinish(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * 图片地址加水印样式
     */
    public static String transformWmk(String url) {
        return transformWmk(url, 1);
    }

    /**
     * Appends the watermark style to an http(s) address. Empty values, local paths and addresses
     * that already carry a query are returned unchanged.
     */
    public static String transformWmk(String url, int type) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http") || url.contains("?")) {
            return url;
        }
        return url + "?" + WMK_STYLE + (type <= 1 ? "" : String.valueOf(type));
    }

    public static ArrayList<String> transformWmks(List<String> urls) {
        ArrayList<String> list = new ArrayList<>();
        if (urls == null) {
            return list;
        }
        for (String url : urls) {
            list.add(transformWmk(url));
        }
        return list;
    }

    public static void onTrimMemory(Context context, int level) {
        Glide.get(context).onTrimMemory(level);
    }

    public static void onLowMemory(Context context) {
        Glide.get(context).onLowMemory();
    }
}
