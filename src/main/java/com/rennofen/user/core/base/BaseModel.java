/*
 * Holder for a response envelope, with plain getters and setters. It is Serializable so it can be
 * passed in Intents or Bundles, which also requires the runtime type of data to be serializable.
 */
package com.rennofen.user.core.base;

import java.io.Serializable;

/**
 * 接口返回的统一外壳: code 为 "0" 表示成功, 其余为失败 ("1000" 为登录失效), msg 为提示, data 为业务数据。
 */
public class BaseModel<T> implements Serializable {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
