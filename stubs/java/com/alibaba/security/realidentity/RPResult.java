/*
 * Stand-in for the Aliyun real-person verification SDK's RPResult (see RPVerify).
 */
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS,
    AUDIT_FAIL,
    AUDIT_NOT
}
