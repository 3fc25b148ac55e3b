/*
 * Binds the views of a project detail screen to fields of ProjectDetailActivity and wires seven of
 * them to its single click handler, then undoes all of it on unbind. The constructor looks up each
 * id under a root view and casts it to the field's type. For each clickable view it also keeps the
 * plain View, so that unbind can detach its listener. unbind must run at most once, after the
 * constructor; a second call throws.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.MyCommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; unbind sets it to null, which is how
   * a repeated unbind is detected.
   */
  private ProjectDetailActivity target;

  /**
   * This field and the six View fields below keep each clickable view so unbind can remove its
   * listener; the listeners capture the activity, so leaving them attached would keep it reachable
   * from the view tree.
   */
  private View ivTopBackView;

  private View btBuynowView;

  private View llStoreView;

  private View llCollectView;

  private View llShareView;

  private View ivTopCardView;

  private View btAddcardView;

  @UiThread
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the
    // requested type, naming the field from the description string, so a layout change fails here
    // rather than as a later null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", MyCommonTitleBar.class);
    // For clickable views the plain lookup comes first so the same View can be cast into the
    // field, stored for unbind, and given a listener; the description names both the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'mIvTopBack' and method 'onViewClicked'");
    target.mIvTopBack = Utils.castView(view, R.id.iv_top_back, "field 'mIvTopBack'", ImageView.class);
    ivTopBackView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method with the clicked view, so that method must tell
        // them apart by the view it receives.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_buynow, "field 'mBtBuynow' and method 'onViewClicked'");
    target.mBtBuynow = Utils.castView(view, R.id.bt_buynow, "field 'mBtBuynow'", Button.class);
    btBuynowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store, "field 'mLlStore' and method 'onViewClicked'");
    target.mLlStore = Utils.castView(view, R.id.ll_store, "field 'mLlStore'", LinearLayout.class);
    llStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'mLlCollect' and method 'onViewClicked'");
    target.mLlCollect = Utils.castView(view, R.id.ll_collect, "field 'mLlCollect'", LinearLayout.class);
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'onViewClicked'");
    target.mLlShare = Utils.castView(view, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views get fields only, with no listener attached.
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    target.mCbCollect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'mCbCollect'", CheckBox.class);
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_card, "field 'mIvTopCard' and method 'onViewClicked'");
    target.mIvTopCard = Utils.castView(view, R.id.iv_top_card, "field 'mIvTopCard'", ImageView.class);
    ivTopCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_addcard, "field 'mBtAddcard' and method 'onViewClicked'");
    target.mBtAddcard = Utils.castView(view, R.id.bt_addcard, "field 'mBtAddcard'", Button.class);
    btAddcardView = view;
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
    ProjectDetailActivity target = this.target;
    // Clearing this.target before touching the fields means a second unbind call finds null and
    // throws instead of working on the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTitlebar = null;
    target.mIvTopBack = null;
    target.mBtBuynow = null;
    target.mLlStore = null;
    target.mLlCollect = null;
    target.mLlShare = null;
    target.mRlBottom = null;
    target.mCbCollect = null;
    target.mTvPrompt = null;
    target.mIvTopCard = null;
    target.mBtAddcard = null;

    // These view fields are non-null after the constructor, because every required lookup either
    // succeeded or threw.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    btBuynowView.setOnClickListener(null);
    btBuynowView = null;
    llStoreView.setOnClickListener(null);
    llStoreView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    ivTopCardView.setOnClickListener(null);
    ivTopCardView = null;
    btAddcardView.setOnClickListener(null);
    btAddcardView = null;
  }
}
