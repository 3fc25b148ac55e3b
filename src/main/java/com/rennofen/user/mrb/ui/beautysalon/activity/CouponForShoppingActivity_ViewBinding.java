/*
 * Connects CouponForShoppingActivity's view fields to views in its layout, and routes clicks on
 * tv_all, tv_sort and fl_select to the activity's onClick. The one-argument constructor searches
 * the window's decor view, while the two-argument one searches a given root. unbind nulls the
 * fields and detaches the listeners, and a second call throws IllegalStateException.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CouponForShoppingActivity_ViewBinding implements Unbinder {
    private CouponForShoppingActivity target;

    /**
     * Clickable views are kept so unbind can detach their listeners. fl_select has no field in the
     * activity, so flSelectView is its only reference.
     */
    private View tvAllView;
    private View tvSortView;
    private View flSelectView;

    @UiThread
    public CouponForShoppingActivity_ViewBinding(CouponForShoppingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponForShoppingActivity_ViewBinding(CouponForShoppingActivity target, View source) {
        this.target = target;

        // Each required lookup fails, naming the quoted field, if the id is absent or the view has
        // the wrong type.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
        target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
        tvAllView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not run
        // onClick twice, for example flipping the sort order twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView_coupon = Utils.findRequiredViewAsType(source, R.id.recyclerView_coupon, "field 'recyclerView_coupon'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onClick'");
        target.tv_sort = Utils.castView(view, R.id.tv_sort, "field 'tv_sort'", TextView.class);
        tvSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_select, "method 'onClick'");
        flSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponForShoppingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind hits the check above
        // instead of touching views again.
        this.target = null;

        target.titlebar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tv_all = null;
        target.recyclerView_coupon = null;
        target.tv_title = null;
        target.tv_sort = null;

        tvAllView.setOnClickListener(null);
        tvAllView = null;
        tvSortView.setOnClickListener(null);
        tvSortView = null;
        flSelectView.setOnClickListener(null);
        flSelectView = null;
    }
}
