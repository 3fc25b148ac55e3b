/*
 * Dialog button handler that keeps the clear listener it was given and does nothing when its
 * button is clicked.
 */
package com.rennofen.user.mrb.ui.shoppingcart.adapter;

import android.content.DialogInterface;

class ClearUneffectiveCancelListener implements DialogInterface.OnClickListener {
   final ClearUneffectiveClickListener clearListener;

    ClearUneffectiveCancelListener(ClearUneffectiveClickListener listener) {
        this.clearListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
