// Stand-in for kongzue dialog v2 (com.kongzue.dialog.v2.WaitDialog): a modal progress dialog with a
// tip text; the static dismiss() closes every one that is open.
package com.kongzue.dialog.v2;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class WaitDialog {
    private static final List<WaitDialog> waitDialogList = new ArrayList<>();
    private final Dialog dialog;

    private WaitDialog(Context context, String tip) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(context));
        TextView tipView = new TextView(context);
        tipView.setText(tip);
        tipView.setGravity(Gravity.CENTER);
        tipView.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        box.addView(tipView);
        dialog.setContentView(box);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public static WaitDialog show(Context context, String tip) {
        WaitDialog waitDialog = new WaitDialog(context, tip);
        synchronized (waitDialogList) {
            waitDialogList.add(waitDialog);
        }
        waitDialog.dialog.show();
        return waitDialog;
    }

    /** Whether back closes the dialog (no by default). */
    public WaitDialog setCanCancel(boolean canCancel) {
        dialog.setCancelable(canCancel);
        return this;
    }

    public static void dismiss() {
        List<WaitDialog> open;
        synchronized (waitDialogList) {
            open = new ArrayList<>(waitDialogList);
            waitDialogList.clear();
        }
        for (WaitDialog waitDialog : open) {
            if (waitDialog.dialog.isShowing()) {
                waitDialog.dialog.dismiss();
            }
        }
    }
}
