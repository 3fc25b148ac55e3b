/*
 * Binds the coupon screen's views. The constructor looks up each view by id and writes it into the
 * activity's fields. It also routes clicks on the shadow view, the category button and the attach
 * layout to onViewClicked through debouncing listeners. Each lookup throws if its view is missing
 * or of the wrong type. unbind reverses all of this once, clearing the fields and detaching the
 * click listeners.
 */
package com.rennofen.user.mrb.ui.coupon.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.SlidingLayer;
import com.rennofen.user.mrb.widgets.imageCycle.ImageCycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CouponActivity_ViewBinding implements Unbinder {
    private CouponActivity target;

    /**
     * The three click sources are held here so that unbind can detach their listeners. Two of them
     * have no field in the activity.
     */
    private View storeShadowView;
    private View categoryMoreView;
    private View attachLayoutView;

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target) {
        // With no view given, lookups start from the window's decor view, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponActivity_ViewBinding(final CouponActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.base_appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.base_collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.icvHomeBanner = Utils.findRequiredViewAsType(source, R.id.icv_home_banner, "field 'icvHomeBanner'", ImageCycleView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.load_view = Utils.findRequiredViewAsType(source, R.id.ll_msg_null, "field 'load_view'", LinearLayout.class);
        View view;
        // The shadow view is both a field and a click source, so one lookup fills both.
        view = Utils.findRequiredView(source, R.id.store_shadow_view, "field 'mShadowView' and method 'onViewClicked'");
        target.mShadowView = view;
        storeShadowView = view;
        // The debouncing listener drops a click that follows another in quick succession, so a
        // fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mVsFilterView = Utils.findRequiredViewAsType(source, R.id.vs_category_view, "field 'mVsFilterView'", ViewStub.class);
        target.mSlidingLayer = Utils.findRequiredViewAsType(source, R.id.store_sliding_menu, "field 'mSlidingLayer'", SlidingLayer.class);
        view = Utils.findRequiredView(source, R.id.iv_category_more, "method 'onViewClicked'");
        categoryMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.attachLayout, "method 'onViewClicked'");
        attachLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponActivity target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.titleBar = null;
        target.mTabLayout = null;
        target.appBarLayout = null;
        target.mCollapsingToolbarLayout = null;
        target.icvHomeBanner = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.load_view = null;
        target.mShadowView = null;
        target.mVsFilterView = null;
        target.mSlidingLayer = null;

        // Listeners are removed from the stored views so that later clicks no longer reach the
        // activity.
        storeShadowView.setOnClickListener(null);
        storeShadowView = null;
        categoryMoreView.setOnClickListener(null);
        categoryMoreView = null;
        attachLayoutView.setOnClickListener(null);
        attachLayoutView = null;
    }
}
