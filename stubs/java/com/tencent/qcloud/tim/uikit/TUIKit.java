/*
 * Stand-in for TUIKit (com.tencent.qcloud.tim.uikit, not served by any registry): the UI kit's entry
 * point, handing on to the IM SDK (itself a stand-in here, see com.tencent.imsdk.v2.V2TIMManager).
 */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIKit {
    private static final String MODULE = "TUIKit";
    private static final List<IMEventListener> sListeners = new CopyOnWriteArrayList<>();
    private static TUIKitConfigs sConfigs;

    private static final V2TIMSDKListener sSdkListener = new V2TIMSDKListener() {
        @Override
        public void onConnectSuccess() {
            for (IMEventListener listener : sListeners) {
                listener.onConnected();
            }
        }

        @Override
        public void onConnectFailed(int code, String error) {
            for (IMEventListener listener : sListeners) {
                listener.onDisconnected(code, error);
            }
        }

        @Override
        public void onKickedOffline() {
            for (IMEventListener listener : sListeners) {
                listener.onForceOffline();
            }
        }

        @Override
        public void onUserSigExpired() {
            for (IMEventListener listener : sListeners) {
                listener.onUserSigExpired();
            }
        }
    };

    private static final V2TIMAdvancedMsgListener sMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            for (IMEventListener listener : sListeners) {
                listener.onNewMessage(msg);
            }
        }
    };

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        sConfigs = configs;
        V2TIMManager.getInstance().initSDK(context, sdkAppID, new V2TIMSDKConfig(), sSdkListener);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(sMsgListener);
    }

    public static void unInit() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(sMsgListener);
        V2TIMManager.getInstance().unInitSDK();
    }

    public static TUIKitConfigs getConfigs() {
        if (sConfigs == null) {
            sConfigs = new TUIKitConfigs();
        }
        return sConfigs;
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void login(String userid, String usersig, final IUIKitCallBack callback) {
        V2TIMManager.getInstance().login(userid, usersig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }

    public static void logout(final IUIKitCallBack callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(MODULE, code, desc);
            }
        });
    }
}
