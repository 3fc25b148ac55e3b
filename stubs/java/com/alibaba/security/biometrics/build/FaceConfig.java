/*
 * Stand-in for a part of the Aliyun biometrics SDK (com.alibaba.security.biometrics, not served by any
 * registry; see com.alibaba.security.realidentity.RPVerify): the page's face detection settings; the stand-in's
 * page uses the defaults.
 */
package com.alibaba.security.biometrics.build;

public class FaceConfig {
}
