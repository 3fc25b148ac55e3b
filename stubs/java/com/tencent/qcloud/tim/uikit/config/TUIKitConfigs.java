/*
 * Stand-in for TUIKit's TUIKitConfigs (see com.tencent.qcloud.tim.uikit.TUIKit).
 */
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {
    private GeneralConfig generalConfig;

    public TUIKitConfigs setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
        return this;
    }
}
