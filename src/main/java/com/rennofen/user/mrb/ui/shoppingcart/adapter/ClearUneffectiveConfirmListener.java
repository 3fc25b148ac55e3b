/*
 * Dialog button handler that, on click, hands the holder's infos and the stored position to the
 * holder's delete listener.
 */
package com.rennofen.user.mrb.ui.shoppingcart.adapter;

import android.content.DialogInterface;

// 清空
class ClearUneffectiveConfirmListener implements DialogInterface.OnClickListener {
    final ClearUneffectiveClickListener clearListener;

    ClearUneffectiveConfirmListener(ClearUneffectiveClickListener listener) {
        this.clearListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no delete listener set on the holder, the click does nothing.
        if (this.clearListener.holder.onDeleteClickListener != null) {
            this.clearListener.holder.onDeleteClickListener.onDeleteClick(this.clearListener.holder.infos, this.clearListener.position);
        }
    }
}
