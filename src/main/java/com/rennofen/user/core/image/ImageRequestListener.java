package com.rennofen.user.core.image;

/**
 * 图片请求完成的回调，result 为下载得到的 Bitmap 或缓存文件
 */
public interface ImageRequestListener<T> {

    void onImageRequestFinish(T result);
}
