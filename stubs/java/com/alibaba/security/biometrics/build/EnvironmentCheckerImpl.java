/*
 * Stand-in for a part of the Aliyun biometrics SDK (com.alibaba.security.biometrics, not served by any
 * registry; see com.alibaba.security.realidentity.RPVerify): CommonInspector's checks, refusing x86 devices
 * unless the parameters allow them.
 */
package com.alibaba.security.biometrics.build;

import android.content.Context;

import com.alibaba.security.biometrics.service.util.SystemUtil;

public class EnvironmentCheckerImpl extends CommonInspector {
    public EnvironmentCheckerImpl(Context context) {
        super(context);
    }

    @Override
    public boolean check(boolean supportX86) {
        if (!supportX86 && SystemUtil.isCpuX86()) {
            errorCode = -10104;
            return false;
        }
        return super.check(supportX86);
    }
}
