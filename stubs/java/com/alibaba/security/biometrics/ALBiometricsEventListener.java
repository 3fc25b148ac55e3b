/*
 * Stand-in for the Aliyun biometrics SDK's ALBiometricsEventListener (see
 * com.alibaba.security.realidentity.RPVerify): the listener a biometrics page is given.
 */
package com.alibaba.security.biometrics;

public interface ALBiometricsEventListener {
}
