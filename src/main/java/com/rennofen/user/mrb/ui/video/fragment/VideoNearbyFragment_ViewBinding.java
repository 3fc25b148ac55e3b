/*
 * Binds VideoNearbyFragment's fields to views in the inflated layout and later releases them. The
 * constructor looks up each required view and hooks ll_location's click to onViewClicked. unbind
 * clears those fields and the listener, and may run only once.
 */
package com.rennofen.user.mrb.ui.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoNearbyFragment_ViewBinding implements Unbinder {
    private VideoNearbyFragment target;
    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View clickedView;

    @UiThread
    public VideoNearbyFragment_ViewBinding(final VideoNearbyFragment target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
        target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
        clickedView = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a burst of taps
        // opens the address screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoNearbyFragment target = this.target;
        if (target == null) {
            // A second unbind fails here because the first one cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Nulling the fields lets the fragment's event handlers detect unbound views, as
            // onSelectLocation does.
            target.llLocation = null;
            target.mRecyclerView = null;
            target.refreshLayout = null;
            target.mTvAddress = null;
            this.clickedView.setOnClickListener(null);
            this.clickedView = null;
        }
    }
}
