/*
 * Callback for one request: start receives the Disposable used for cancelling, and results, errors
 * and completion are delivered through the other methods.
 */
package com.rennofen.user.core.http;

import io.reactivex.disposables.Disposable;

/**
 * =====================================================
 * 此类作用 : 回调接口
 * =====================================================
 */

public interface HttpCallback<T> {
    void start(Disposable d);

    void onError(ExceptionHandle.ResponeThrowable throwable);

    void onNext(T t);

    void onCompleted();

}
