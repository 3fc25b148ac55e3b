/*
 * Connects the @BindView fields of CouponUsageProjectActivity to views found under a source view,
 * and routes clicks on the service-type button, price button and shadow view to its onClick. Every
 * lookup is required, so construction needs the layout to be in place already. unbind reverses the
 * work by clearing the fields and detaching the three click listeners.
 */
package com.rennofen.user.mrb.ui.coupon.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.SlidingLayer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CouponUsageProjectActivity_ViewBinding implements Unbinder {
  private CouponUsageProjectActivity target;

  /**
   * The three clickable views are kept here so unbind can still remove their listeners after it
   * has nulled the activity's fields.
   */
  private View rdServerTypeView;

  private View rdPriceView;

  private View storeShadowView;

  @UiThread
  public CouponUsageProjectActivity_ViewBinding(CouponUsageProjectActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponUsageProjectActivity_ViewBinding(final CouponUsageProjectActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field when the id is missing or the view
    // has the wrong type, instead of leaving the field null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rd_server_type, "field 'mRdServerType' and method 'onClick'");
    target.mRdServerType = Utils.castView(view, R.id.rd_server_type, "field 'mRdServerType'", RadioButton.class);
    rdServerTypeView = view;
    // Clicks pass through a debouncing listener that ignores clicks arriving in quick succession,
    // then reach onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rd_price, "field 'mRdPrice' and method 'onClick'");
    target.mRdPrice = Utils.castView(view, R.id.rd_price, "field 'mRdPrice'", RadioButton.class);
    rdPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_shadow_view, "field 'mShadowView' and method 'onClick'");
    target.mShadowView = view;
    storeShadowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVsCategoryView = Utils.findRequiredViewAsType(source, R.id.store_category_view, "field 'mVsCategoryView'", ViewStub.class);
    target.mSlidingLayer = Utils.findRequiredViewAsType(source, R.id.store_sliding_menu, "field 'mSlidingLayer'", SlidingLayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponUsageProjectActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.mRdServerType = null;
    target.mRdPrice = null;
    target.mShadowView = null;
    target.mVsCategoryView = null;
    target.mSlidingLayer = null;

    // Listeners are removed through the kept view references, because the activity's fields are
    // already null at this point.
    rdServerTypeView.setOnClickListener(null);
    rdServerTypeView = null;
    rdPriceView.setOnClickListener(null);
    rdPriceView = null;
    storeShadowView.setOnClickListener(null);
    storeShadowView = null;
  }
}
