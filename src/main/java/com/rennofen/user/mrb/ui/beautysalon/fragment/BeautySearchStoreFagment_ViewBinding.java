/*
 * Binds the views of a BeautySearchStoreFagment layout into the fragment's fields and routes
 * clicks on four of them to the fragment's onClick. The constructor looks up every view by id. It
 * throws if any is missing or has the wrong type. Each clickable view is also kept in a private
 * field here, so that unbind can later detach its listener. unbind nulls the fragment's fields and
 * then those listeners. It must be called at most once per binding.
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

public class BeautySearchStoreFagment_ViewBinding implements Unbinder {

  /**
   * Fragment being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private BeautySearchStoreFagment target;

  @UiThread
  public BeautySearchStoreFagment_ViewBinding(BeautySearchStoreFagment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // The debouncing listener drops rapid repeat clicks. tvAll, tvTime, tvSort and flSelect all
    // share the fragment's single onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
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
    // These two lists and the refresh layout are bound without click handlers.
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
    BeautySearchStoreFagment target = this.target;
    // A second call fails here instead of touching the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.tvTime = null;
    target.tvSort = null;
    target.recyclerView = null;
    target.rcvSelect = null;
    target.flSelect = null;
    target.refreshLayout = null;
    target.viewLine = null;

    // Listeners are removed from the views kept by the constructor, so that the views stop calling
    // into the fragment after unbind.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    flSelectView.setOnClickListener(null);
    flSelectView = null;
  }

  /**
   * References kept only so unbind can clear their click listeners.
   */
  private View tvAllView;
  private View tvTimeView;
  private View tvSortView;
  private View flSelectView;
}
