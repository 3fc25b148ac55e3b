/*
 * Stand-in for the Alipay SDK's global context holder (obfuscated in the SDK as com.alipay.sdk.sys.b;
 * see com.alipay.sdk.app.PayTask).
 */
package com.alipay.sdk.sys;

import android.content.Context;

public class GlobalContext {
    private static final GlobalContext INSTANCE = new GlobalContext();
    private Context context;

    public static GlobalContext getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
