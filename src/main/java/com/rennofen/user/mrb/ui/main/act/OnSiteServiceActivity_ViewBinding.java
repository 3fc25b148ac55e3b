/*
 * Binds OnSiteServiceActivity's views by id from a source view, which is the window's decor view
 * when only the activity is given. Clicks on six of them go through debouncing listeners to
 * target.onViewClicked. Each clickable view is also kept in its own field, so unbind can remove
 * its listener later. unbind clears every bound field and listener and works only once; a second
 * call throws IllegalStateException.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class OnSiteServiceActivity_ViewBinding implements Unbinder {
  private OnSiteServiceActivity target;

  private View view7f090298;

  private View view7f090579;

  private View view7f0903a3;

  private View view7f0903a4;

  private View view7f0903ba;

  private View view7f09069f;

  @UiThread
  public OnSiteServiceActivity_ViewBinding(OnSiteServiceActivity target) {
    // Looks views up from the whole window content through the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnSiteServiceActivity_ViewBinding(final OnSiteServiceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the quoted field if the id is absent
    // from source or has the wrong type.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitlebar'", CommonTitleBar.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search_keywords, "field 'mEtSearch'", EditText.class);
    // Clickable views are found once, cast for the field, stored for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'mIvDel' and method 'onViewClicked'");
    target.mIvDel = Utils.castView(view, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    view7f090298 = view;
    // The debouncing listener drops a repeat click posted during the same frame, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The shadow view is stored as a plain View with no cast, and taps on it also reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.store_shadow_view, "field 'mShadowView' and method 'onViewClicked'");
    target.mShadowView = view;
    view7f090579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbPopularity = Utils.findRequiredViewAsType(source, R.id.cb_popularity, "field 'mCbPopularity'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_popularity, "field 'mLlPopularity' and method 'onViewClicked'");
    target.mLlPopularity = Utils.castView(view, R.id.ll_popularity, "field 'mLlPopularity'", LinearLayout.class);
    view7f0903a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbPrice = Utils.findRequiredViewAsType(source, R.id.cb_price, "field 'mCbPrice'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'mLlPrice' and method 'onViewClicked'");
    target.mLlPrice = Utils.castView(view, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    view7f0903a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbScore = Utils.findRequiredViewAsType(source, R.id.cb_score, "field 'mCbScore'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_score, "field 'mLlScore' and method 'onViewClicked'");
    target.mLlScore = Utils.castView(view, R.id.ll_score, "field 'mLlScore'", LinearLayout.class);
    view7f0903ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    view7f09069f = view;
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
    OnSiteServiceActivity target = this.target;
    // A null target means the bindings were already cleared, so a second unbind fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so a later call fails the check above.
    this.target = null;

    target.mTitlebar = null;
    target.mTabs = null;
    target.mIvIcon = null;
    target.mEtSearch = null;
    target.mIvDel = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mShadowView = null;
    target.mCbPopularity = null;
    target.mLlPopularity = null;
    target.mCbPrice = null;
    target.mLlPrice = null;
    target.mCbScore = null;
    target.mLlScore = null;
    target.mTvFilter = null;

    // Listeners are removed from the stored views, because the target fields were just set to
    // null.
    view7f090298.setOnClickListener(null);
    view7f090298 = null;
    view7f090579.setOnClickListener(null);
    view7f090579 = null;
    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
    view7f0903a4.setOnClickListener(null);
    view7f0903a4 = null;
    view7f0903ba.setOnClickListener(null);
    view7f0903ba = null;
    view7f09069f.setOnClickListener(null);
    view7f09069f = null;
  }
}
