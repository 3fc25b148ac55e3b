/*
 * Binds views from a CraftsmanSearchFragment layout to the fragment's fields and sends clicks on
 * three of them to the fragment's onClick. The constructor looks up each view by id in source,
 * casting it where a specific widget type is needed. It keeps its own references to the three
 * clickable views so unbind can remove their listeners later. unbind can run only once: it clears
 * target first, so a second call throws, and then nulls every bound field and detaches the
 * listeners.
 */
package com.rennofen.user.mrb.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.SlidingLayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CraftsmanSearchFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here means the bindings were already cleared.
   */
  private CraftsmanSearchFragment target;

  /**
   * Kept apart from the fragment's field so that unbind can detach the listener that was set on
   * this exact view.
   */
  private View rdServerTypeView;
  private View rdSmartSortingView;
  private View storeShadowView;

  @UiThread
  public CraftsmanSearchFragment_ViewBinding(final CraftsmanSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the id is not in source; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.rd_server_type, "field 'mRdServerType' and method 'onClick'");
    target.mRdServerType = Utils.castView(view, R.id.rd_server_type, "field 'mRdServerType'", RadioButton.class);
    rdServerTypeView = view;
    // DebouncingOnClickListener ignores further clicks from any debounced view until the main
    // thread re-enables it, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_smart_sorting, "field 'mRdSmartSorting' and method 'onClick'");
    target.mRdSmartSorting = Utils.castView(view, R.id.rd_smart_sorting, "field 'mRdSmartSorting'", RadioButton.class);
    rdSmartSortingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The shadow view is stored as a plain View, so no cast is needed; it shares onClick, which
    // gets the tapped view p0 to tell the sources apart.
    view = Utils.findRequiredView(source, R.id.store_shadow_view, "field 'mShadowView' and method 'onClick'");
    target.mShadowView = view;
    storeShadowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVsCategoryView = Utils.findRequiredViewAsType(source, R.id.vs_category_view, "field 'mVsCategoryView'", ViewStub.class);
    target.mVsSmartView = Utils.findRequiredViewAsType(source, R.id.vs_smart_view, "field 'mVsSmartView'", ViewStub.class);
    target.mSlidingLayer = Utils.findRequiredViewAsType(source, R.id.store_sliding_menu, "field 'mSlidingLayer'", SlidingLayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CraftsmanSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other resets makes a repeated unbind throw instead of running on
    // fields that are already null.
    this.target = null;

    target.mRdServerType = null;
    target.mRdSmartSorting = null;
    target.mRadioGroup = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.mShadowView = null;
    target.mVsCategoryView = null;
    target.mVsSmartView = null;
    target.mSlidingLayer = null;

    // Each anonymous listener holds the fragment, so removing them stops the views from keeping it
    // reachable.
    rdServerTypeView.setOnClickListener(null);
    rdServerTypeView = null;
    rdSmartSortingView.setOnClickListener(null);
    rdSmartSortingView = null;
    storeShadowView.setOnClickListener(null);
    storeShadowView = null;
  }
}
