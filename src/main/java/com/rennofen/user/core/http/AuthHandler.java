package com.rennofen.user.core.http;

import okhttp3.Request;

/**
 * Supplies per-request headers and reacts to expired logins.
 */
public interface AuthHandler {

    /**
     * 请求header添加
     * @param old 原请求
     * @return 添加header后的请求
     */
    Request addHead(Request old);

    /**
     * 登录状态过期，跳回登录页面
     */
    void toLogin();

}
