// Stand-in for kongzue dialog v2 (com.kongzue.dialog.v2.SelectDialog): a dialog with a title, a
// message and two buttons, handed on to android.app.AlertDialog; each button reports its click.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog {
    private final AlertDialog alertDialog;

    private SelectDialog(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    public static SelectDialog show(Context context, String title, String content, String okButtonCaption,
                                    DialogInterface.OnClickListener onOkButtonClickListener,
                                    String cancelButtonCaption,
                                    DialogInterface.OnClickListener onCancelButtonClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setPositiveButton(okButtonCaption, onOkButtonClickListener)
                .setNegativeButton(cancelButtonCaption, onCancelButtonClickListener)
                .setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return new SelectDialog(dialog);
    }

    /** Whether back or a tap outside closes the dialog (no by default). */
    public SelectDialog setCanCancel(boolean canCancel) {
        alertDialog.setCancelable(canCancel);
        alertDialog.setCanceledOnTouchOutside(canCancel);
        return this;
    }
}
