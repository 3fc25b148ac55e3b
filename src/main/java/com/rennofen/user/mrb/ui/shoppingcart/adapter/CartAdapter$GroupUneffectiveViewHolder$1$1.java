package com.rennofen.user.mrb.ui.shoppingcart.adapter;

import android.content.DialogInterface;

// 清空
class CartAdapter$GroupUneffectiveViewHolder$1$1 implements DialogInterface.OnClickListener {
    final CartAdapter$GroupUneffectiveViewHolder$1 outer;

    CartAdapter$GroupUneffectiveViewHolder$1$1(CartAdapter$GroupUneffectiveViewHolder$1 listener) {
        this.outer = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Confirm button: deletes using the header position bound when the clear link was set up;
        // nothing happens if no delete listener is set.
        if (this.outer.holder.onDeleteClickListener != null) {
            this.outer.holder.onDeleteClickListener.onDeleteClick(this.outer.holder.infos, this.outer.position);
        }
    }
}
