/*
 * Stand-in for a part of the Aliyun biometrics SDK (com.alibaba.security.biometrics, not served by any
 * registry; see com.alibaba.security.realidentity.RPVerify): a camera failure, with the page's error code
 * where one applies.
 */
package com.alibaba.security.biometrics.build;

public class CameraException extends Exception {
    private final int code;

    public CameraException(String message) {
        this(0, message);
    }

    public CameraException(int code, String message) {
        super(message);
        this.code = code;
    }

    public CameraException(String message, Throwable cause) {
        super(message, cause);
        code = 0;
    }

    public CameraException(Throwable cause) {
        super(cause);
        code = 0;
    }

    public int getCode() {
        return code;
    }
}
