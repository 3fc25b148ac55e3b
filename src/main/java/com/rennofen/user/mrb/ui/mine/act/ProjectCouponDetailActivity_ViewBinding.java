/*
 * Binds ProjectCouponDetailActivity's view fields and click handling to its layout. The
 * constructor finds each required view by id, casts it into the matching field, and gives the
 * give, appointment and store views a debouncing listener that forwards to onViewClicked. It keeps
 * those three views so unbind can detach their listeners. unbind clears the target, every bound
 * field and those listeners, and it can succeed only once.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.MyCommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectCouponDetailActivity_ViewBinding implements Unbinder {
    private ProjectCouponDetailActivity target;
    private View viewBtGive;
    private View viewBtAppointment;
    private View viewLlStore;

    @UiThread
    public ProjectCouponDetailActivity_ViewBinding(ProjectCouponDetailActivity activity) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ProjectCouponDetailActivity_ViewBinding(final ProjectCouponDetailActivity target, View source) {
        this.target = target;
        // A missing view or one of the wrong type throws at bind time, and the quoted text names
        // the field in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'",
                RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'",
                SmartRefreshLayout.class);
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'",
                MyCommonTitleBar.class);
        View view = Utils.findRequiredView(source, R.id.bt_give, "field 'mBtGive' and method 'onViewClicked'");
        target.mBtGive = Utils.castView(view, R.id.bt_give, "field 'mBtGive'", Button.class);
        viewBtGive = view;
        // The debouncing listener ignores a second tap that follows too closely, so a rapid double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_appointment,
                "field 'mBtAppointment' and method 'onViewClicked'");
        target.mBtAppointment = Utils.castView(view, R.id.bt_appointment, "field 'mBtAppointment'", Button.class);
        viewBtAppointment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlAppointment = Utils.findRequiredViewAsType(source, R.id.ll_appointment, "field 'mLlAppointment'",
                LinearLayout.class);
        target.mLlGive = Utils.findRequiredViewAsType(source, R.id.ll_give, "field 'mLlGive'", LinearLayout.class);
        target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'",
                LinearLayout.class);
        // The store row gets only a click listener; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.ll_store, "method 'onViewClicked'");
        viewLlStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target null and throws, so each binding must be unbound exactly
        // once.
        ProjectCouponDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mTitlebar = null;
        target.mBtGive = null;
        target.mBtAppointment = null;
        target.mLlAppointment = null;
        target.mLlGive = null;
        target.mRlBottom = null;
        // The anonymous listeners hold the activity, so each is removed from its view before the
        // view reference is dropped.
        viewBtGive.setOnClickListener(null);
        viewBtGive = null;
        viewBtAppointment.setOnClickListener(null);
        viewBtAppointment = null;
        viewLlStore.setOnClickListener(null);
        viewLlStore = null;
    }
}
