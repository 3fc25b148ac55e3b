/*
 * Pairs a token string with a bizId string; both are plain fields set and read through their
 * accessors, with no checks.
 */
package com.rennofen.user.mrb.entity.response;

import java.io.Serializable;

/**
 * 实人认证的 token 和业务号
 */
public class FaceRecognitionTokenBean implements Serializable {
    private String token;
    private String bizId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }
}
