/*
 * Binds BeautySalonSearchActivity's view fields by id, wires the location label's click to
 * onClick, and clears it all again in unbind. Every lookup is required, so a layout missing any of
 * these ids throws while binding, and unbind may run only once per binding.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.MyCommonTitleBar;
import com.rennofen.user.mrb.widgets.MySlidingTabLayout;
import com.rennofen.user.mrb.widgets.SearchView;

public class BeautySalonSearchActivity_ViewBinding implements Unbinder {
    private BeautySalonSearchActivity target;

    /**
     * Kept only so unbind can detach the click listener from the tv_location view.
     */
    private View view2131298004;

    @UiThread
    public BeautySalonSearchActivity_ViewBinding(BeautySalonSearchActivity target) {
        // Searches the window's decor view, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BeautySalonSearchActivity_ViewBinding(final BeautySalonSearchActivity target, View source) {
        this.target = target;

        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", MyCommonTitleBar.class);
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvAddress' and method 'onClick'");
        target.mTvAddress = Utils.castView(view, R.id.tv_location, "field 'mTvAddress'", TextView.class);
        view2131298004 = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a fast double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
        target.sch = Utils.findRequiredViewAsType(source, R.id.sch, "field 'sch'", SearchView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", MySlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeautySalonSearchActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.ivLocation = null;
        target.mTvAddress = null;
        target.ivDown = null;
        target.sch = null;
        target.tabLayout = null;
        target.vp = null;

        // Detaching the listener drops its reference to target, so the view no longer holds the
        // activity.
        view2131298004.setOnClickListener(null);
        view2131298004 = null;
    }
}
