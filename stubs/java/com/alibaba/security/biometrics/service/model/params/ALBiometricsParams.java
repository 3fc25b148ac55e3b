/*
 * Stand-in for the Aliyun biometrics SDK's detection parameters (see
 * com.alibaba.security.realidentity.RPVerify).
 */
package com.alibaba.security.biometrics.service.model.params;

public class ALBiometricsParams {
    /** Only report faces, with no adjusting, actions or recognition. */
    public boolean faceOnly;
    public boolean faceRecognizeEnable = true;
    public boolean faceImgCheckEnable;
    public int actionCount = 2;
    public boolean reflectEnable;
    public boolean needDisplayWaitingView;
    public int imageCount = 1;
    /** Failed attempts that end the detection. */
    public int mineThreshold = 3;
    /** Milliseconds a detection may take. */
    public long timeout = 20000;
}
