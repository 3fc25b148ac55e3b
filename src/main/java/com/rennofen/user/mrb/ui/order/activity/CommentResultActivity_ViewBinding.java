/*
 * Binds twelve view fields of a CommentResultActivity from a root view and keeps its own
 * references to the select-all and store-follow views. Those two views get debounced listeners
 * that call the activity's onClick. unbind nulls every field it set, removes both listeners, and
 * throws if called a second time.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.MrbDistanceTextView;
import com.rennofen.user.mrb.widgets.MrbStringFormatTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.willy.ratingbar.BaseRatingBar;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CommentResultActivity_ViewBinding implements Unbinder {
  private CommentResultActivity target;

  private View tvSelectAllView;

  private View tvStoreFollowView;

  @UiThread
  public CommentResultActivity_ViewBinding(CommentResultActivity target) {
    // Uses the activity window's decor view as the root, so every required id must exist in the
    // activity's content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentResultActivity_ViewBinding(final CommentResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so layout and
    // fields must agree.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvResultHelp = Utils.findRequiredViewAsType(source, R.id.tv_result_help, "field 'tvResultHelp'", TextView.class);
    // Fetched once as a plain View so the same instance serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll' and method 'onClick'");
    // castView throws if this view is not a TextView; the description string appears in that
    // error.
    target.tvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
    tvSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivStoreName = Utils.findRequiredViewAsType(source, R.id.iv_store_name, "field 'ivStoreName'", TTImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_store_follow, "field 'tvStoreFollow' and method 'onClick'");
    target.tvStoreFollow = Utils.castView(view, R.id.tv_store_follow, "field 'tvStoreFollow'", TextView.class);
    tvStoreFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.rbStore = Utils.findRequiredViewAsType(source, R.id.rb_store, "field 'rbStore'", BaseRatingBar.class);
    target.dtvDistance = Utils.findRequiredViewAsType(source, R.id.dtv_distance, "field 'dtvDistance'", MrbDistanceTextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", MrbStringFormatTextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of running
    // again.
    this.target = null;

    // Every field set in the constructor is nulled, so the activity holds no views after
    // unbinding.
    target.titlebar = null;
    target.tvResultHelp = null;
    target.tvSelectAll = null;
    target.ivStoreName = null;
    target.tvStoreFollow = null;
    target.tvStoreName = null;
    target.rbStore = null;
    target.dtvDistance = null;
    target.tvFans = null;
    target.llBottom = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The local references are the only remaining way to reach these views, since the activity's
    // tvSelectAll and tvStoreFollow fields were nulled above.
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    tvStoreFollowView.setOnClickListener(null);
    tvStoreFollowView = null;
  }
}
