/*
 * Stand-in for the Aliyun biometrics SDK's ALBiometricsConfig (see
 * com.alibaba.security.realidentity.RPVerify): the look of the biometrics pages; the stand-in's pages
 * use the defaults.
 */
package com.alibaba.security.biometrics.theme;

public class ALBiometricsConfig {
    private ALBiometricsConfig() {
    }

    public static class Builder {
        public ALBiometricsConfig build() {
            return new ALBiometricsConfig();
        }
    }
}
