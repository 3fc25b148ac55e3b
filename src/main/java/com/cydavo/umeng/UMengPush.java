/*
 * Lazily created singleton that wraps the push SDK's PushAgent and in-app message manager.
 * initPush must run first: it fetches both library objects for the given context, reports app
 * start and starts device registration. Every other method dereferences pushAgent or
 * inAppMessageManager, so calling them earlier throws a NullPointerException. The notification
 * setters each forward one option and return this, so they can be chained after initPush.
 * disablePush and enablePush share a static flag that changes only in the library's success
 * callback and lets a call be skipped when the flag already matches.
 */
package com.cydavo.umeng;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.inapp.IUmengInAppMsgCloseCallback;
import com.umeng.message.inapp.InAppMessageManager;

public class UMengPush {
    private static final String TAG = "UMengPush";

    private PushAgent pushAgent;
 
    private InAppMessageManager inAppMessageManager;

    /**
     * Static, so it is shared by every caller. It starts false, meaning push is treated as enabled
     * until a disable succeeds.
     */
    private static boolean disabled;

    /**
     * Holder class: the JVM initialises it, and so builds the instance, only on the first
     * getInstance call. Class initialisation makes that thread-safe without locks.
     */
    private static class UMengPushSingle {
        private static UMengPush instance = new UMengPush();
    }

    private UMengPush() {
    }

    public static UMengPush getInstance() {
        return UMengPushSingle.instance;
    }
    

    public void initPush(Context context) {
        pushAgent = PushAgent.getInstance(context);
        inAppMessageManager = InAppMessageManager.getInstance(context);
        reportAppStart();
        registerDevice();
    }
    
    /**
     * The result callback ignores both success and failure, so callers get no signal about whether
     * the alias was bound.
     */
    public void addAlias(String alias, String type) {
        pushAgent.addAlias(alias, type, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
            }
        });
    }


    public void deleteAlias(String alias, String type) {
        pushAgent.deleteAlias(alias, type, new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
            }
        });
    }

    private void reportAppStart() {
        pushAgent.onAppStart();
    }

    private void registerDevice() {
        // Registration runs on a new background thread. The token is only logged on success and a
        // failure is dropped, so getDeviceToken is the way to read the id afterwards.
        new Thread(new Runnable() {
            @Override
            public void run() {
                pushAgent.register(new IUmengRegisterCallback() {
                    @Override
                    public void onSuccess(String deviceToken) {
                        //注册成功会返回deviceToken
                        Log.d(TAG, "onSuccess: deviceToken = " + deviceToken);
                    }

                    @Override
                    public void onFailure(String s, String s1) {

                    }
                });

            }
        }).start();
    }
    
    public UMengPush setNotificationClickHandler(UmengNotificationClickHandler notificationClickHandler) {
        pushAgent.setNotificationClickHandler(notificationClickHandler);
        return this;
    }
    
    public UMengPush setMessageHandler(UmengMessageHandler messageHandler) {
        pushAgent.setMessageHandler(messageHandler);
        return this;
    }
    
    public UMengPush setNoDisturbMode(int startTimeHour, int startTimeMinute, int endTimeHour, int endTimeMinute) {
        pushAgent.setNoDisturbMode(startTimeHour,startTimeMinute,endTimeHour,endTimeMinute);
        return this;
    }

    public UMengPush setDisplayNotificationNumber(int displayNumber) {
        pushAgent.setDisplayNotificationNumber(displayNumber);
        return this;
    }

    public UMengPush setNotificationPlaySound(int notificationPlaySound) {
        pushAgent.setNotificationPlaySound(notificationPlaySound);
        return this;
    }

    public UMengPush setNotificationPlayLights(int notificationPlayLights) {
        pushAgent.setNotificationPlayLights(notificationPlayLights);
        return this;
    }

    public UMengPush setNotificationPlayVibrate(int notificationPlayVibrate) {
        pushAgent.setNotificationPlayVibrate(notificationPlayVibrate);
        return this;
    }

    public UMengPush setNotificationOnForeground(boolean notificationOnForeground) {
        pushAgent.setNotificaitonOnForeground(notificationOnForeground);
        return this;
    }

    public void disablePush() {
        // Skips the request when an earlier disable already succeeded. On failure the flag stays
        // false, so the next call tries again.
        if (disabled) return;
        pushAgent.disable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                disabled = true;
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }

    public void enablePush() {
        if (!disabled) return;
        pushAgent.enable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                disabled = false;
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }
    
    public void showCardMessage(Activity activity, String layoutName, IUmengInAppMsgCloseCallback itemClickCallback) {
        inAppMessageManager.showCardMessage(activity, layoutName, itemClickCallback);
    }

    public String getDeviceToken() {
        return pushAgent.getRegistrationId();
    }

    /**
     * Exposes the underlying agent for options this wrapper does not forward. The field is null
     * until initPush has run.
     */
    public PushAgent getPushAgent() {
        return pushAgent;
    }
}
