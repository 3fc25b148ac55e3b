/*
 * Stand-in for a part of the Aliyun biometrics SDK (com.alibaba.security.biometrics, not served by any
 * registry; see com.alibaba.security.realidentity.RPVerify): whether this device can run the check.
 */
package com.alibaba.security.biometrics.build;

public interface EnvironmentChecker {
    /** The reason of the last failed check, 0 when it passed. */
    int getErrorCode();

    boolean isSupported(boolean isFrontCamera);

    /** The check with the camera the device uses (back in rotation mode, otherwise front). */
    default boolean check(boolean supportX86) {
        return isSupported(!DisplayUtil.isRotationMode());
    }
}
