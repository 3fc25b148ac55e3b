/*
 * Stand-in for umeng push's UTrack (see PushAgent): only its callback type is used.
 */
package com.umeng.message;

public class UTrack {
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
