/*
 * Connects a CommentResultActivityNew to its layout. It looks up the title bar and recycler view
 * in a root view and wires the follow and select-all views to the activity's onClick. The
 * one-argument constructor uses the window's decor view as that root. unbind undoes all of this
 * and may run only once.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CommentResultActivityNew_ViewBinding implements Unbinder {
  private CommentResultActivityNew target;

  private View tvStoreFollowView;

  private View tvSelectAllView;

  @UiThread
  public CommentResultActivityNew_ViewBinding(CommentResultActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentResultActivityNew_ViewBinding(final CommentResultActivityNew target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Only the listener needs this view, so it is kept here rather than in the activity, to be
    // cleared in unbind.
    view = Utils.findRequiredView(source, R.id.tv_store_follow, "method 'onClick'");
    tvStoreFollowView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_all, "method 'onClick'");
    tvSelectAllView = view;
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
    CommentResultActivityNew target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;

    // Removing the listeners drops their reference to the activity.
    tvStoreFollowView.setOnClickListener(null);
    tvStoreFollowView = null;
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
  }
}
