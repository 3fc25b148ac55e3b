/*
 * Stand-in for the Aliyun real-person verification SDK's RPEventListener (see RPVerify).
 */
package com.alibaba.security.realidentity;

public abstract class RPEventListener {
    public abstract void onFinish(RPResult result, String code, String msg);
}
