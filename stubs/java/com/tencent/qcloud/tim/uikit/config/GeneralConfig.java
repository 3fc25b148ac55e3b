/*
 * Stand-in for TUIKit's GeneralConfig (see com.tencent.qcloud.tim.uikit.TUIKit). The stand-in IM has
 * no peer who reads, so the read flag has nothing to show.
 */
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
    private boolean showRead;

    public GeneralConfig setShowRead(boolean showRead) {
        this.showRead = showRead;
        return this;
    }
}
