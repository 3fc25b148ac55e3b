/*
 * Stand-in for the Aliyun biometrics SDK's page parameters (see
 * com.alibaba.security.realidentity.RPVerify).
 */
package com.alibaba.security.biometrics.params;

public class ALBiometricsParams {
    /** Whether an x86 device may run the check. */
    public boolean supportX86;
}
