/*
 * Stand-in for umeng push's IUmengInAppMsgCloseCallback (see InAppMessageManager).
 */
package com.umeng.message.inapp;

public interface IUmengInAppMsgCloseCallback {
    void onClose();
}
