/*
 * Looks up the views of MyCouponActivity's layout, stores them in its fields and sends clicks on
 * five views to its onClick, then undoes all of it in unbind. The required-view helpers throw an
 * exception naming the field when an id is missing or has the wrong type, so a layout mismatch
 * fails at binding time. Each click goes through a debouncing listener. The five clicked views are
 * kept in fields so unbind can detach their listeners.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MyCouponActivity_ViewBinding implements Unbinder {
    private MyCouponActivity target;

    private View tvAllView;
    private View ivOffOnView;
    private View tvSortView;
    private View tvMoreView;
    private View llRecordView;

    /**
     * Uses the window's decor view as the root, so ids are searched in the whole activity window.
     */
    @UiThread
    public MyCouponActivity_ViewBinding(MyCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view;
        // A view that is both a field and a click target is found once, then cast and stored, so
        // the stored view and the one with the listener are the same instance.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
        target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
        tvAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tv_futureCouponExpireCount = Utils.findRequiredViewAsType(source, R.id.tv_futureCouponExpireCount, "field 'tv_futureCouponExpireCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_offOn, "field 'iv_offOn' and method 'onClick'");
        target.iv_offOn = Utils.castView(view, R.id.iv_offOn, "field 'iv_offOn'", ImageView.class);
        ivOffOnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rcvSelect = Utils.findRequiredViewAsType(source, R.id.rcv_select, "field 'rcvSelect'", RecyclerView.class);
        target.fl_select = Utils.findRequiredViewAsType(source, R.id.fl_select, "field 'fl_select'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onClick'");
        target.tv_sort = Utils.castView(view, R.id.tv_sort, "field 'tv_sort'", TextView.class);
        tvSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // tv_more and ll_record are bound for clicks only and have no field in the activity.
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
        tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_record, "method 'onClick'");
        llRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field cleared, so a second call finds null and
        // throws.
        MyCouponActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.titlebar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tv_all = null;
        target.tv_futureCouponExpireCount = null;
        target.iv_offOn = null;
        target.rcvSelect = null;
        target.fl_select = null;
        target.tv_sort = null;

        // Each listener holds the target, so it is detached before the view reference is dropped.
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        ivOffOnView.setOnClickListener(null);
        ivOffOnView = null;
        tvSortView.setOnClickListener(null);
        tvSortView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
        llRecordView.setOnClickListener(null);
        llRecordView = null;
    }
}
