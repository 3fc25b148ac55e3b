/*
 * Stand-in for a part of the Aliyun biometrics SDK (com.alibaba.security.biometrics, not served by any
 * registry; see com.alibaba.security.realidentity.RPVerify): receives a taken picture (JPEG).
 */
package com.alibaba.security.biometrics.build;

public interface PictureResultListener {
    void onPictureTaken(byte[] jpeg);
}
