/*
 * Connects the activity's title bar, recycler view and refresh layout to its fields by looking up
 * their ids under a source view, and nulls those fields again on unbind. The one-argument
 * constructor uses the window's decor view as the source, so it needs the activity's content to be
 * set already. Unbinding is allowed once per binding.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ExperienceCouponActivity_ViewBinding implements Unbinder {
    private ExperienceCouponActivity target;

    @UiThread
    public ExperienceCouponActivity_ViewBinding(ExperienceCouponActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExperienceCouponActivity_ViewBinding(ExperienceCouponActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the expected class; the
        // string names the field in that error.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExperienceCouponActivity target = this.target;
        // A second unbind fails here because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a repeated call fails at once and does
        // nothing more.
        this.target = null;

        target.mTitlebar = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
