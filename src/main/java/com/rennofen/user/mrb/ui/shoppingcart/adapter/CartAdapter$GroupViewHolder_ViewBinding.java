/*
 * Binds the five views of a CartAdapter.GroupViewHolder store row to the holder's fields by id and
 * type, and clears them on unbind. ButterKnife.bind in the holder's constructor creates this
 * binding before setData uses the views.
 */
package com.rennofen.user.mrb.ui.shoppingcart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;

public class CartAdapter$GroupViewHolder_ViewBinding implements Unbinder {
    private CartAdapter.GroupViewHolder target;

    @UiThread
    public CartAdapter$GroupViewHolder_ViewBinding(CartAdapter.GroupViewHolder target, View source) {
        this.target = target;
        target.cbGroup = Utils.findRequiredViewAsType(source, R.id.cb_group, "field 'cbGroup'", CheckBox.class);
        target.tvStoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_storelabel, "field 'tvStoreLabel'", TextView.class);
        target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
        target.tvGetCoupon = Utils.findRequiredViewAsType(source, R.id.tvGetCoupon, "field 'tvGetCoupon'", TextView.class);
        // ll_group is looked up as a RelativeLayout here, matching the field's type in
        // GroupViewHolder; the expired header binds the same id as a LinearLayout.
        target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CartAdapter.GroupViewHolder target = this.target;
        // unbind may run only once; the second call finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.cbGroup = null;
        target.tvStoreLabel = null;
        target.tvGroup = null;
        target.tvGetCoupon = null;
        target.llGroup = null;
    }
}
