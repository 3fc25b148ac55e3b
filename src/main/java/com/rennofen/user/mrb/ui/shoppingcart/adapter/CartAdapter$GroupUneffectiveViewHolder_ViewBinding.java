/*
 * Binds the three views of a CartAdapter.GroupUneffectiveViewHolder header row to the holder's
 * fields by id and type, and clears them on unbind. ButterKnife.bind in the holder's constructor
 * creates this binding.
 */
package com.rennofen.user.mrb.ui.shoppingcart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;

public class CartAdapter$GroupUneffectiveViewHolder_ViewBinding implements Unbinder {
    private CartAdapter.GroupUneffectiveViewHolder target;

    @UiThread
    public CartAdapter$GroupUneffectiveViewHolder_ViewBinding(CartAdapter.GroupUneffectiveViewHolder target, View source) {
        this.target = target;
        target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
        target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CartAdapter.GroupUneffectiveViewHolder target = this.target;
        // After the first unbind target is null, so a repeated call throws rather than clearing
        // twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvGroup = null;
        target.tvClear = null;
        target.llGroup = null;
    }
}
