/*
 * Binds the five views of a CartAdapter.ChildShopDiscountViewHolder row to the holder's fields,
 * looking each up by id and casting it to the field's type, and clears them again on unbind.
 * ButterKnife.bind in the holder's constructor creates this binding, so the fields are set before
 * setData first runs.
 */
package com.rennofen.user.mrb.ui.shoppingcart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;

public class CartAdapter$ChildShopDiscountViewHolder_ViewBinding implements Unbinder {
    private CartAdapter.ChildShopDiscountViewHolder target;

    @UiThread
    public CartAdapter$ChildShopDiscountViewHolder_ViewBinding(CartAdapter.ChildShopDiscountViewHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the inflated layout or the view
        // has another type; the quoted field name goes into that error message.
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'tvTo'", TextView.class);
        target.rlShow = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
        target.llChild = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'llChild'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CartAdapter.ChildShopDiscountViewHolder target = this.target;
        // A second unbind finds target already null and throws, so unbind may run only once per
        // binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvTag = null;
        target.tvDiscount = null;
        target.tvTo = null;
        target.rlShow = null;
        target.llChild = null;
    }
}
