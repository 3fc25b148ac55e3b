/*
 * Stand-in for the Aliyun biometrics SDK's SystemUtil (see com.alibaba.security.realidentity.RPVerify).
 */
package com.alibaba.security.biometrics.service.util;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class SystemUtil {
    /** ARM SIMD (NEON, called asimd on arm64), read from /proc/cpuinfo. */
    public static boolean supportNEON() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("Features") && (line.contains("neon") || line.contains("asimd"))) {
                    return true;
                }
            }
        } catch (IOException e) {
            return false;
        }
        return false;
    }

    public static boolean isCpuX86() {
        return Build.CPU_ABI != null && Build.CPU_ABI.startsWith("x86");
    }
}
