package com.rennofen.user.mrb.base;

import com.rennofen.user.core.http.HttpCallback;

import io.reactivex.disposables.Disposable;

/**
 * 只关心结果的请求回调: onNext 与 onError 由调用方实现, start 与 onCompleted 默认不做处理。
 */
public abstract class ResultObserver<T> implements HttpCallback<T> {

    @Override
    public void start(Disposable d) {
    }

    @Override
    public void onCompleted() {
    }
}
