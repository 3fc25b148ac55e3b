/*
 * Adapts HttpCallback for callers that implement only onNext. start and onCompleted do nothing,
 * and onError logs.
 */
package com.rennofen.user.mrb.base;

import android.util.Log;

import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;

import io.reactivex.disposables.Disposable;

/**
 * 只关心结果的请求回调: onNext 由调用方实现; start 与 onCompleted 默认不做处理, onError 默认记录错误
 * (子类可先调用 super.onError 再自行提示)。
 */
public abstract class ResultObserver<T> implements HttpCallback<T> {

    @Override
    public void start(Disposable d) {
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable throwable) {
        // Logs the error code and message at warning level and shows nothing to the user.
        Log.w("ResultObserver", throwable.code + " " + throwable.message);
    }

    @Override
    public void onCompleted() {
    }
}
