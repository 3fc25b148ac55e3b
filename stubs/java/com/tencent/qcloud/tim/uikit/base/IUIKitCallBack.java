/*
 * Stand-in for TUIKit's IUIKitCallBack (see com.tencent.qcloud.tim.uikit.TUIKit).
 */
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
