/*
 * Pushes the current user's nickname and avatar URL into the IM SDK's own profile, but only while
 * the SDK reports a logged-in state. Every outcome, including the not-logged-in case, is only
 * written to the debug log under one tag, so callers get no result back.
 */
package com.rennofen.user.mrb.ui.msg.manager;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

public class TXUserInfoManager {
    public void setUserInfo(String title, String iconUrl) {
        int status = V2TIMManager.getInstance().getLoginStatus();
        if (status == V2TIMManager.V2TIM_STATUS_LOGINED) {
            V2TIMUserFullInfo window = new V2TIMUserFullInfo();
            window.setFaceUrl(iconUrl);//设置当前用户头像
            window.setNickname(title);//设置当前用户昵称
            // The update is asynchronous: setUserInfo returns before either callback runs, and a
            // failure only logs the SDK's error code and message.
            V2TIMManager.getInstance().setSelfInfo(window, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    log("设置自己的信息成功");
                }

                @Override
                public void onError(int i, String s) {
                    log("设置自己的信息失败，i=" + i + ",s=" + s);
                }
            });
        } else {
            log("设置自己的信息失败，未登录 status=" + status);
        }
    }

    private void log(String toast) {
        LogUtils.dTag("TXManager", toast);
    }
}
