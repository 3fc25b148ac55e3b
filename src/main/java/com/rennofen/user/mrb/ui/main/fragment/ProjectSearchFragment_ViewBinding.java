/*
 * Binds ProjectSearchFragment's views by id and wires the two radio buttons and the shadow view to
 * its onClick through debouncing listeners. The constructor fails with a message naming the field
 * if a required view is missing. The three clickable views are kept so unbind can detach their
 * listeners; unbind nulls every bound field and may run only once.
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

public class ProjectSearchFragment_ViewBinding implements Unbinder {
  private ProjectSearchFragment target;

  private View view2131297435;

  private View view2131297437;

  private View view2131297657;

  @UiThread
  public ProjectSearchFragment_ViewBinding(final ProjectSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the message names the field and the
    // method that need it.
    view = Utils.findRequiredView(source, R.id.rd_server_type, "field 'mRdServerType' and method 'onClick'");
    target.mRdServerType = Utils.castView(view, R.id.rd_server_type, "field 'mRdServerType'", RadioButton.class);
    view2131297435 = view;
    // The debouncing listener filters repeated clicks before target.onClick, which then goes
    // through the click aspect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_smart_sorting, "field 'mRdSmartSorting' and method 'onClick'");
    target.mRdSmartSorting = Utils.castView(view, R.id.rd_smart_sorting, "field 'mRdSmartSorting'", RadioButton.class);
    view2131297437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.store_shadow_view, "field 'mShadowView' and method 'onClick'");
    target.mShadowView = view;
    view2131297657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVsCategoryView = Utils.findRequiredViewAsType(source, R.id.vs_category_view, "field 'mVsCategoryView'", ViewStub.class);
    target.mVsSmartView = Utils.findRequiredViewAsType(source, R.id.vs_smart_view, "field 'mVsSmartView'", ViewStub.class);
    target.mSlidingLayer = Utils.findRequiredViewAsType(source, R.id.store_sliding_menu, "field 'mSlidingLayer'", SlidingLayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectSearchFragment target = this.target;
    // target is cleared first, so a second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners drops their references to the fragment held by the anonymous listener
    // classes.
    view2131297435.setOnClickListener(null);
    view2131297435 = null;
    view2131297437.setOnClickListener(null);
    view2131297437 = null;
    view2131297657.setOnClickListener(null);
    view2131297657 = null;
  }
}
