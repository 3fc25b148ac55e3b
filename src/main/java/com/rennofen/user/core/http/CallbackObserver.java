/*
 * Adapts an RxJava Observer to an HttpCallback, turning both stream errors and unsuccessful
 * BaseModel replies into ExceptionHandle.ResponeThrowable values. Every callback call is skipped
 * when the callback is null.
 */
package com.rennofen.user.core.http;

import com.rennofen.user.core.R;
import com.rennofen.user.core.base.BaseModel;
import com.blankj.utilcode.util.Utils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * =====================================================
 * 此类作用 : 将请求结果分发给回调
 * =====================================================
 */

public class CallbackObserver<T> implements Observer<T>  {


    protected HttpCallback<T> callback;
    protected AuthHandler authHandler;

    public CallbackObserver(HttpCallback<T> callback, AuthHandler authHandler) {
        this.callback = callback;
        this.authHandler = authHandler;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        if(callback != null){
            this.callback.start(d);
        }
    }

    @Override
    public void onError(Throwable e) {
        if(callback != null){
            ExceptionHandle.ResponeThrowable throwable = ExceptionHandle.handleException(e);
            callback.onError(throwable);
        }
        // Stream errors also end with onCompleted, so the callback sees onError and then
        // onCompleted; the error path inside onNext does not call onCompleted.
        onComplete();
    }

    @Override
    public void onNext(T t) {
        if(callback != null){
            ExceptionHandle.ResponeThrowable throwable = null;
            if(t instanceof BaseModel){
                BaseModel baseModel = (BaseModel) t;
                // Only code "0" counts as success; every other code, and any value that is not a
                // BaseModel, reaches callback.onError.
                if ("0".equals(baseModel.getCode())) {
                    callback.onNext(t);
                    return;
                }

                // Code "1000" triggers the login redirect and replaces the message, but only when
                // an AuthHandler exists; the reply still goes on to onError.
                if("1000".equals(baseModel.getCode())){
                    if(authHandler != null){
                        authHandler.toLogin();
                        baseModel.setMsg(Utils.getApp().getString(R.string.login_again));
                    }

                }

                // Integer.parseInt throws NumberFormatException if the server code is not numeric,
                // for example "E1".
                throwable = new ExceptionHandle.ResponeThrowable(Integer.parseInt(baseModel.getCode()),baseModel.getMsg(), baseModel.getData());
            }

            if(throwable == null) {
                throwable = new ExceptionHandle.ResponeThrowable(ExceptionHandle.ERROR.UNKNOWN, Utils.getApp().getString(R.string.http_error_unknow));
            }

            callback.onError(throwable);
        }
    }

    @Override
    public void onComplete() {
        if(callback != null){
            callback.onCompleted();
        }
    }


}
