/*
 * Stand-in for com.umeng.message.PushAgent (served umeng push 4.2.0). The served classes fail the
 * JVM's bytecode verifier (class version 51 without stack map frames: VerifyError under
 * Robolectric), and the push channel needs Android native libraries and Umeng's servers; push is a
 * service that is not rebuilt. Here there is no push channel: registration and every call that needs
 * the push server report failure, the device has no token, and no message or notification arrives,
 * so the handlers and notification settings have nothing to act on.
 */
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final String ERROR_CODE = "-1";
    private static final String ERROR_MESSAGE = "push channel unavailable";
    private static PushAgent sInstance;

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void onAppStart() {
    }

    public void register(IUmengRegisterCallback callback) {
        callback.onFailure(ERROR_CODE, ERROR_MESSAGE);
    }

    /** Empty until a registration succeeds. */
    public String getRegistrationId() {
        return "";
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callback) {
        callback.onMessage(false, ERROR_MESSAGE);
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callback) {
        callback.onMessage(false, ERROR_MESSAGE);
    }

    public void enable(IUmengCallback callback) {
        callback.onFailure(ERROR_CODE, ERROR_MESSAGE);
    }

    public void disable(IUmengCallback callback) {
        callback.onFailure(ERROR_CODE, ERROR_MESSAGE);
    }

    public void setMessageHandler(UmengMessageHandler handler) {
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
    }

    public void setNoDisturbMode(int startHour, int startMinute, int endHour, int endMinute) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setNotificationPlaySound(int mode) {
    }

    public void setNotificationPlayLights(int mode) {
    }

    public void setNotificationPlayVibrate(int mode) {
    }

    public void setNotificaitonOnForeground(boolean onForeground) {
    }
}
