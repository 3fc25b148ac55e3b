/*
 * Binds a fragment's views and click handlers from an inflated layout and later releases them. The
 * constructor looks up each required view by id, stores it into the target's fields, and routes
 * clicks on three of them to the target's single onClick method. It keeps its own references to
 * those three views so that unbind can remove their listeners. unbind must be called at most once:
 * it nulls the target and every bound field, and a second call throws.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BeautySearchPersonFagment_ViewBinding implements Unbinder {
  private BeautySearchPersonFagment target;

  /**
   * Kept only so unbind can detach the click listeners; the target's own fields are nulled
   * separately.
   */
  private View tvAllView;
  private View tvSortView;
  private View flSelectView;

  @UiThread
  public BeautySearchPersonFagment_ViewBinding(final BeautySearchPersonFagment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this description if the layout has no tv_all
    // view, so layout and fragment must stay in sync.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // The debouncing listener suppresses rapid repeat clicks; all three clickable views forward to
    // the same onClick, which must switch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onClick'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rcvSelect = Utils.findRequiredViewAsType(source, R.id.rcv_select, "field 'rcvSelect'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_select, "field 'flSelect' and method 'onClick'");
    target.flSelect = Utils.castView(view, R.id.fl_select, "field 'flSelect'", FrameLayout.class);
    flSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautySearchPersonFagment target = this.target;
    // The null check makes unbind single-use: the target reference is cleared right below, so a
    // second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvSort = null;
    target.recyclerView = null;
    target.rcvSelect = null;
    target.flSelect = null;
    target.refreshLayout = null;
    target.viewLine = null;

    // Listeners are cleared because each anonymous listener captures the target fragment and would
    // otherwise keep it reachable from the views.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    flSelectView.setOnClickListener(null);
    flSelectView = null;
  }
}
