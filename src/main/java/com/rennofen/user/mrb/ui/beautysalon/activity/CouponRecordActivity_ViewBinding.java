/*
 * Looks up CouponRecordActivity's title bar, tab strip and ViewPager, from the window's decor view
 * or a given root, and assigns them to the activity's fields. unbind nulls them again.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.MySlidingTabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CouponRecordActivity_ViewBinding implements Unbinder {
    private CouponRecordActivity target;

    @UiThread
    public CouponRecordActivity_ViewBinding(CouponRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponRecordActivity_ViewBinding(CouponRecordActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.tabLayoutTop = Utils.findRequiredViewAsType(source, R.id.tabLayout_top, "field 'tabLayoutTop'", MySlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponRecordActivity target = this.target;
        // A second unbind throws here, because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.tabLayoutTop = null;
        target.vp = null;
    }
}
