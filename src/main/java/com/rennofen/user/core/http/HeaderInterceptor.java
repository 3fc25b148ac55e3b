/*
 * OkHttp interceptor that lets the AuthHandler return a replacement for each outgoing request
 * before passing it down the chain; without a handler the request is forwarded as is.
 */
package com.rennofen.user.core.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 通过 AuthHandler 给请求添加 header
 */

public class HeaderInterceptor implements Interceptor {

    private AuthHandler authHandler;

    public void setAuthHandler(AuthHandler authHandler){
        this.authHandler = authHandler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        if(authHandler == null){
            return chain.proceed(oldRequest);
        }

        Request newRequest = authHandler.addHead(oldRequest);
        return chain.proceed(newRequest);
    }
}
