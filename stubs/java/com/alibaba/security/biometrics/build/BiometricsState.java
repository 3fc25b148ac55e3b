/*
 * Stand-in for a part of the Aliyun biometrics SDK (com.alibaba.security.biometrics, not served by any
 * registry; see com.alibaba.security.realidentity.RPVerify): what the page's checks found.
 */
package com.alibaba.security.biometrics.build;

public class BiometricsState {
    private int errorCode;
    private boolean environmentReady;

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setEnvironmentReady(boolean environmentReady) {
        this.environmentReady = environmentReady;
    }
}
