/*
 * Stand-in for umeng push's IUmengCallback (see PushAgent).
 */
package com.umeng.message;

public interface IUmengCallback {
    void onSuccess();

    void onFailure(String code, String message);
}
