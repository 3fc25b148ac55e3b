/*
 * Binds eleven views of a HomeFragment layout to its fields and sends clicks from five of them to
 * the fragment's one onViewClicked handler, which gets the tapped view to tell them apart. Each
 * lookup needs the id to be present in source, and a missing id or a wrong widget type fails in
 * the constructor rather than later. unbind undoes this once: it drops target, nulls all eleven
 * fields and detaches the five listeners, and a second call throws.
 */
package com.rennofen.user.mrb.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View categoryMoreView;
  private View mapView;
  private View addressView;
  private View searchView;
  private View cartView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The ll_service_type id is bound as a RelativeLayout, so castView throws if the layout puts a
    // different widget under that id.
    target.mLlServiceTypeTop = Utils.findRequiredViewAsType(source, R.id.ll_service_type, "field 'mLlServiceTypeTop'", RelativeLayout.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    // Each clickable view is looked up once and used twice: cast for the fragment's typed field,
    // and kept untyped in a binding field for unbind.
    view = Utils.findRequiredView(source, R.id.iv_category_more, "field 'mIvCategoryMore' and method 'onViewClicked'");
    target.mIvCategoryMore = Utils.castView(view, R.id.iv_category_more, "field 'mIvCategoryMore'", ImageView.class);
    categoryMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map, "field 'mIvMap' and method 'onViewClicked'");
    target.mIvMap = Utils.castView(view, R.id.iv_map, "field 'mIvMap'", ImageView.class);
    mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onViewClicked'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search view is stored as a plain View, so this id accepts any widget type without a
    // cast.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'mRlSearch' and method 'onViewClicked'");
    target.mRlSearch = view;
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar and hint have no click binding, so the binding keeps no reference to them.
    target.mRlBaseToolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'mRlBaseToolbar'", RelativeLayout.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shopping_cart, "field 'mIvShoppingCart' and method 'onViewClicked'");
    target.mIvShoppingCart = Utils.castView(view, R.id.iv_shopping_cart, "field 'mIvShoppingCart'", ImageView.class);
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a repeated unbind fail fast instead of touching
    // listeners that are already gone.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.mLlServiceTypeTop = null;
    target.mTabs = null;
    target.mIvCategoryMore = null;
    target.mIvMap = null;
    target.mTvAddress = null;
    target.mRlSearch = null;
    target.mRlBaseToolbar = null;
    target.mTvHint = null;
    target.mIvShoppingCart = null;

    // Every listener holds the fragment, so nulling the fields alone would still leave these views
    // pointing at it.
    categoryMoreView.setOnClickListener(null);
    categoryMoreView = null;
    mapView.setOnClickListener(null);
    mapView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    cartView.setOnClickListener(null);
    cartView = null;
  }
}
