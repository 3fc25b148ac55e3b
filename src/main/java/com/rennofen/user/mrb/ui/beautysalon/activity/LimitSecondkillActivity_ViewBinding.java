/*
 * Binds the views of LimitSecondkillActivity by resource id into its fields and clears them again
 * on unbind. Most lookups cast to the field's widget type, while the shadow view is taken as a
 * plain View. Every lookup is required, so a layout missing any of these ids fails during binding
 * rather than at first use. The constructor that takes only the activity searches its window's
 * decor view. The two-argument form binds from whatever root view it is given.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.CountDownView;
import com.rennofen.user.mrb.widgets.MyRecyclerView;
import com.rennofen.user.mrb.widgets.SlidingLayer;

public class LimitSecondkillActivity_ViewBinding implements Unbinder {
  private LimitSecondkillActivity target;

  @UiThread
  public LimitSecondkillActivity_ViewBinding(LimitSecondkillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LimitSecondkillActivity_ViewBinding(LimitSecondkillActivity target, View source) {
    this.target = target;

    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.recyclerView_title = Utils.findRequiredViewAsType(source, R.id.recyclerView_title, "field 'recyclerView_title'", MyRecyclerView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.tv_time_text = Utils.findRequiredViewAsType(source, R.id.tv_time_text, "field 'tv_time_text'", TextView.class);
    target.cd_seconds = Utils.findRequiredViewAsType(source, R.id.cd_seconds, "field 'cd_seconds'", CountDownView.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_one_secondkill = Utils.findRequiredViewAsType(source, R.id.ll_one_secondkill, "field 'll_one_secondkill'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.btn_state = Utils.findRequiredViewAsType(source, R.id.btn_state, "field 'btn_state'", TextView.class);
    target.iv_category_more = Utils.findRequiredViewAsType(source, R.id.iv_category_more, "field 'iv_category_more'", ImageView.class);
    // This is the only lookup without a type cast, so any kind of view fits the field.
    target.mShadowView = Utils.findRequiredView(source, R.id.store_shadow_view, "field 'mShadowView'");
    target.mVsFilterView = Utils.findRequiredViewAsType(source, R.id.vs_category_view, "field 'mVsFilterView'", ViewStub.class);
    target.mSlidingLayer = Utils.findRequiredViewAsType(source, R.id.store_sliding_menu, "field 'mSlidingLayer'", SlidingLayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LimitSecondkillActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields are set to null, so the activity keeps no views after unbind.
    target.ll_layout = null;
    target.recyclerView_title = null;
    target.ll_back = null;
    target.tv_time_text = null;
    target.cd_seconds = null;
    target.mTabs = null;
    target.recyclerView = null;
    target.ll_one_secondkill = null;
    target.tv_time = null;
    target.btn_state = null;
    target.iv_category_more = null;
    target.mShadowView = null;
    target.mVsFilterView = null;
    target.mSlidingLayer = null;
  }
}
