/*
 * Connects ProjectCategoryActivity to its layout. The constructor looks up each required view,
 * stores it in the matching activity field, and gives the five clickable views a debouncing
 * listener that forwards to onViewClicked. Those five views are also kept in this object's own
 * fields so unbind can detach their listeners. unbind clears every activity field, drops the
 * target and removes the listeners, and a second call throws IllegalStateException. The activity
 * fields are usable only after construction.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.SlidingLayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ProjectCategoryActivity_ViewBinding implements Unbinder {
  private ProjectCategoryActivity target;

  private View viewIvCategoryMore;

  private View viewIvMap;

  private View viewTvAddress;

  private View viewRlSearch;

  private View viewStoreShadowView;

  @UiThread
  public ProjectCategoryActivity_ViewBinding(ProjectCategoryActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectCategoryActivity_ViewBinding(final ProjectCategoryActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception thrown when the id is missing or the view
    // has the wrong type.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    // The lookup and the type cast are two steps here because the same view also gets a click
    // listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_category_more, "field 'mIvCategoryMore' and method 'onViewClicked'");
    target.mIvCategoryMore = Utils.castView(view, R.id.iv_category_more, "field 'mIvCategoryMore'", ImageView.class);
    viewIvCategoryMore = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'mIvMap' and method 'onViewClicked'");
    target.mIvMap = Utils.castView(view, R.id.iv_map, "field 'mIvMap'", ImageView.class);
    viewIvMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onViewClicked'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'mRlSearch' and method 'onViewClicked'");
    target.mRlSearch = Utils.castView(view, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.store_shadow_view, "field 'mShadowView' and method 'onViewClicked'");
    // No cast is needed because mShadowView is declared as a plain View.
    target.mShadowView = view;
    viewStoreShadowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVsFilterView = Utils.findRequiredViewAsType(source, R.id.vs_category_view, "field 'mVsFilterView'", ViewStub.class);
    target.mSlidingLayer = Utils.findRequiredViewAsType(source, R.id.store_sliding_menu, "field 'mSlidingLayer'", SlidingLayer.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectCategoryActivity target = this.target;
    // Guards against a second call, since every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later call hit the guard above.
    this.target = null;

    target.mTabs = null;
    target.mIvCategoryMore = null;
    target.mIvMap = null;
    target.mTvAddress = null;
    target.mRlSearch = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mShadowView = null;
    target.mVsFilterView = null;
    target.mSlidingLayer = null;
    target.titleBar = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous click handlers.
    viewIvCategoryMore.setOnClickListener(null);
    viewIvCategoryMore = null;
    viewIvMap.setOnClickListener(null);
    viewIvMap = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewStoreShadowView.setOnClickListener(null);
    viewStoreShadowView = null;
  }
}
