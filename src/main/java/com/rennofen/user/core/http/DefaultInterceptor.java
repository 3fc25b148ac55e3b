/*
 * OkHttp interceptor that adds an Accept header asking for JSON, unless the request already has
 * one, and then passes the request down the chain.
 */
package com.rennofen.user.core.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 给每个请求加上公共 header: 声明接受 JSON 应答 (请求已带 Accept 时不覆盖)。
 */
public class DefaultInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // An Accept header set by the caller is kept unchanged.
        if (request.header("Accept") != null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Accept", "application/json").build());
    }
}
