/*
 * Binds the four views of a CartAdapter.ChildUneffectiveViewHolder row to the holder's fields by
 * id and type, and clears them on unbind. ButterKnife.bind in the holder's constructor creates
 * this binding before setData can use the views.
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

import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.mrb.R;

public class CartAdapter$ChildUneffectiveViewHolder_ViewBinding implements Unbinder {
    private CartAdapter.ChildUneffectiveViewHolder target;

    @UiThread
    public CartAdapter$ChildUneffectiveViewHolder_ViewBinding(CartAdapter.ChildUneffectiveViewHolder target, View source) {
        this.target = target;
        // ivPic is cast to TTImageView, so the iv_pic view in the expired product layout must be
        // that class or a subclass.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", TTImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llChild = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'llChild'", LinearLayout.class);
        target.rlShow = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CartAdapter.ChildUneffectiveViewHolder target = this.target;
        // target doubles as the bound flag: after the first unbind it is null and any further call
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivPic = null;
        target.tvTitle = null;
        target.llChild = null;
        target.rlShow = null;
    }
}
