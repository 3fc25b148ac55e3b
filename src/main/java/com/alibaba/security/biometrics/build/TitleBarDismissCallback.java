/*
 * Dialog dismiss listener bound to a TitleBarPresenter: it closes the dialog, then forwards the
 * close to the title bar widget's listener.
 */
package com.alibaba.security.biometrics.build;

import android.app.Dialog;

import com.alibaba.security.biometrics.logic.view.widget.TitleBarWidget;
import com.alibaba.security.common.log.Logging;

/**
 * 关闭对话框并通知标题栏的监听
 */
public class TitleBarDismissCallback implements DialogHelper.DialogDismissListener {
    public final TitleBarPresenter owner;

    public TitleBarDismissCallback(TitleBarPresenter presenter) {
        owner = presenter;
    }

    @Override
    public void onDialogDismiss(Dialog dialog) {
        try {
            // A null dialog is allowed; the widget listener is still told to close.
            if (dialog!=null){
                dialog.dismiss();
            }

            if (TitleBarWidget.getListener(owner.widget) != null) {
                TitleBarWidget.getListener(owner.widget).onClose();
            }
        } catch (Throwable e) {
            Logging.debug("TitleBarWidget", e);
            // Failures, including those thrown by the listener, are logged and reported instead of
            // propagating into the dialog code.
            ErrorReporter.getInstance().report(e);
        }
    }
}
