/*
 * Stand-in for the Tencent IM SDK's com.tencent.imsdk.TIMManager (see v2.V2TIMManager): the app only
 * reads the login status, which follows the in-process IM's login.
 */
package com.tencent.imsdk;

import com.tencent.imsdk.v2.V2TIMManager;

public class TIMManager {
    public static final int TIM_STATUS_LOGINED = 1;
    public static final int TIM_STATUS_LOGOUT = 3;

    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public int getLoginStatus() {
        return V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED
                ? TIM_STATUS_LOGINED : TIM_STATUS_LOGOUT;
    }
}
