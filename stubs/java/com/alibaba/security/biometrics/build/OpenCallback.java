/*
 * Stand-in for a part of the Aliyun biometrics SDK (com.alibaba.security.biometrics, not served by any
 * registry; see com.alibaba.security.realidentity.RPVerify): receives the preview frames of an open camera.
 */
package com.alibaba.security.biometrics.build;

public interface OpenCallback {
    void onPreviewFrame(byte[] data, int width, int height);
}
