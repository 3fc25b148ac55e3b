/*
 * Binds fifteen views of a CartAdapter.ChildViewHolder product row to the holder's fields by id
 * and type, and clears them on unbind. ButterKnife.bind in the holder's constructor creates this
 * object before setData runs, so setData can use every field without null checks; unbind may run
 * only once.
 */
package com.rennofen.user.mrb.ui.shoppingcart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.video.AmountView;
import com.daimajia.swipe.SwipeLayout;

public class CartAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    private CartAdapter.ChildViewHolder target;

    @UiThread
    public CartAdapter$ChildViewHolder_ViewBinding(CartAdapter.ChildViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if its id is absent from the product layout or the view is not of the
        // requested class; the quoted field name appears in that error.
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.cbChild = Utils.findRequiredViewAsType(source, R.id.cb_child, "field 'cbChild'", CheckBox.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", TTImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", AmountView.class);
        // The id R.id.swipe is also what CartAdapter.getSwipeLayoutResourceId reports, so this
        // SwipeLayout is the one the swipe item manager works with.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeLayout'", SwipeLayout.class);
        target.llChild = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'llChild'", LinearLayout.class);
        target.rlShow = Utils.findRequiredViewAsType(source, R.id.rl_show, "field 'rlShow'", RelativeLayout.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
        target.llAmountView = Utils.findRequiredViewAsType(source, R.id.ll_amountView, "field 'llAmountView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CartAdapter.ChildViewHolder target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws instead
        // of silently passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields; the fields are then dropped through the local copy,
        // and any later unbind sees null.
        this.target = null;
        target.tvCollect = null;
        target.tvDelete = null;
        target.cbChild = null;
        target.ivPic = null;
        target.tvTitle = null;
        target.tvType = null;
        target.tvPrice = null;
        target.amount = null;
        target.swipeLayout = null;
        target.llChild = null;
        target.rlShow = null;
        target.tvOldPrice = null;
        target.tvNum = null;
        target.llNum = null;
        target.llAmountView = null;
    }
}
