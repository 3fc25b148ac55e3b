package com.rennofen.user.mrb.ui.shoppingcart.adapter;

import android.content.DialogInterface;

class CartAdapter$GroupUneffectiveViewHolder$1$2 implements DialogInterface.OnClickListener {
   final CartAdapter$GroupUneffectiveViewHolder$1 outer;

    CartAdapter$GroupUneffectiveViewHolder$1$2(CartAdapter$GroupUneffectiveViewHolder$1 listener) {
        this.outer = listener;
    }

    /**
     * Cancel button: takes no action, so the cart is left unchanged.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
