/*
 * Stand-in for a part of the Aliyun biometrics SDK (com.alibaba.security.biometrics, not served by any
 * registry; see com.alibaba.security.realidentity.RPVerify): the page's dialogs tell their dismissal.
 */
package com.alibaba.security.biometrics.build;

import android.app.Dialog;

public class DialogHelper {
    public interface DialogDismissListener {
        void onDialogDismiss(Dialog dialog);
    }
}
