/*
 * Holds the outcome of a login, a user id, mobile, token and bindKey, all as strings with plain
 * accessors.
 */
package com.rennofen.user.mrb.entity.response;

import java.io.Serializable;

/**
 * 登录结果；未绑定手机号时带 bindKey
 */
public class LoginUserEntity implements Serializable {
    private String uid;
    private String mobile;
    private String token;
    /**
     * Callers can branch on whether this is null or empty; the class does not stop both token and
     * bindKey from being set.
     */
    private String bindKey;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBindKey() {
        return bindKey;
    }

    public void setBindKey(String bindKey) {
        this.bindKey = bindKey;
    }
}
