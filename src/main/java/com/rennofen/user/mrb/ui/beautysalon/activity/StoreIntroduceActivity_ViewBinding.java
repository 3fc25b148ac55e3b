/*
 * Binds StoreIntroduceActivity's annotated view fields by looking up each id under a root view and
 * assigning the result, then clears them on unbind. The one-argument constructor uses the activity
 * window's decor view as that root. Each lookup is required, so a missing id or a view of the
 * wrong class fails at bind time with an IllegalStateException naming the field, rather than
 * surfacing later as a null field. unbind may run once; a second call throws.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.mrb.R;

public class StoreIntroduceActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the activity; set to null there to mark the binding as
     * cleared.
     */
    private StoreIntroduceActivity target;

    @UiThread
    public StoreIntroduceActivity_ViewBinding(StoreIntroduceActivity target) {
        // Using the decor view means ids are searched across the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreIntroduceActivity_ViewBinding(StoreIntroduceActivity target, View source) {
        this.target = target;
        // The quoted field description is used only in the error message if the lookup fails.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", TTImageView.class);
        target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvStoreIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_store_introduce, "field 'tvStoreIntroduce'", TextView.class);
        target.tvIntroduceContent = Utils.findRequiredViewAsType(source, R.id.tv_introduce_content, "field 'tvIntroduceContent'", TextView.class);
        target.tvStoreHonor = Utils.findRequiredViewAsType(source, R.id.tv_store_honor, "field 'tvStoreHonor'", TextView.class);
        target.tvHonorContent = Utils.findRequiredViewAsType(source, R.id.tv_honor_content, "field 'tvHonorContent'", TextView.class);
        target.rlDetails = Utils.findRequiredViewAsType(source, R.id.rl_details, "field 'rlDetails'", RelativeLayout.class);
        target.ivStoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_store_icon, "field 'ivStoreIcon'", TTImageView.class);
        // viewLine10 is declared as a plain View, so it needs no type check or cast.
        target.viewLine10 = Utils.findRequiredView(source, R.id.view_line_10, "field 'viewLine10'");
        target.tvServiceAddress = Utils.findRequiredViewAsType(source, R.id.tv_service_address, "field 'tvServiceAddress'", TextView.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled first, so a repeated unbind sees null and
        // reaches the exception below.
        StoreIntroduceActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.ivBg = null;
            target.ivReturn = null;
            target.tvStoreName = null;
            target.tvStoreIntroduce = null;
            target.tvIntroduceContent = null;
            target.tvStoreHonor = null;
            target.tvHonorContent = null;
            target.rlDetails = null;
            target.ivStoreIcon = null;
            target.viewLine10 = null;
            target.tvServiceAddress = null;
            target.rcv = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
