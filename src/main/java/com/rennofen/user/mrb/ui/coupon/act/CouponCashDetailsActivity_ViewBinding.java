/*
 * Connects a CouponCashDetailsActivity's annotated view fields to views found by id and routes
 * clicks on four of them to the activity's onClick. The constructor finds every required view,
 * failing if an id is missing or the type is wrong, and wires debounced click listeners. unbind
 * later nulls every field it set on the activity and detaches those listeners. The activity's two
 * head-layout fields are not touched here because they come from the inflated stub.
 */
package com.rennofen.user.mrb.ui.coupon.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;

public class CouponCashDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private CouponCashDetailsActivity target;

  /**
   * The four click views are kept so unbind can detach their listeners after the activity fields
   * are nulled.
   */
  private View ivReturnClickView;

  private View tvUserStoreNumClickView;

  private View tvUserProjectNumClickView;

  private View tvReceiverClickView;

  @UiThread
  public CouponCashDetailsActivity_ViewBinding(CouponCashDetailsActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponCashDetailsActivity_ViewBinding(final CouponCashDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Must be bound before initView, which inflates this stub.
    target.mVsProjectHead = Utils.findRequiredViewAsType(source, R.id.base_project_head_content_view, "field 'mVsProjectHead'", ViewStub.class);
    // Looked up once as a plain View, then cast for the field and reused for the listener, so the
    // field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnClickView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onClick, which
    // then passes through the click aspect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.llCouponCash = Utils.findRequiredViewAsType(source, R.id.ll_coupon_cash, "field 'llCouponCash'", LinearLayout.class);
    target.llCouponOver = Utils.findRequiredViewAsType(source, R.id.ll_coupon_over, "field 'llCouponOver'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
    target.tvOverMoney = Utils.findRequiredViewAsType(source, R.id.tv_over_money, "field 'tvOverMoney'", TextView.class);
    target.tvOverLimit = Utils.findRequiredViewAsType(source, R.id.tv_over_usagelimit, "field 'tvOverLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_store_num, "field 'tvUserStoreNum' and method 'onClick'");
    target.tvUserStoreNum = Utils.castView(view, R.id.tv_user_store_num, "field 'tvUserStoreNum'", TextView.class);
    tvUserStoreNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_project_num, "field 'tvUserProjectNum' and method 'onClick'");
    target.tvUserProjectNum = Utils.castView(view, R.id.tv_user_project_num, "field 'tvUserProjectNum'", TextView.class);
    tvUserProjectNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvConsprice = Utils.findRequiredViewAsType(source, R.id.tv_consprice, "field 'tvConsprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_receiver, "field 'tvReceiver' and method 'onClick'");
    target.tvReceiver = Utils.castView(view, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    tvReceiverClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.tvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'tvValidityPeriod'", TextView.class);
    target.tvUsageLimit = Utils.findRequiredViewAsType(source, R.id.tv_usage_limit, "field 'tvUsageLimit'", TextView.class);
    target.tvValidityMethod = Utils.findRequiredViewAsType(source, R.id.tv_usage_method, "field 'tvValidityMethod'", TextView.class);
    target.tvPrecautions = Utils.findRequiredViewAsType(source, R.id.tv_precautions, "field 'tvPrecautions'", TextView.class);
    target.llEndtime = Utils.findRequiredViewAsType(source, R.id.ll_endtime, "field 'llEndtime'", LinearLayout.class);
    target.ll_details = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'll_details'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCashDetailsActivity target = this.target;
    // A second unbind fails fast instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields this class set are cleared; tvCouponMoney and tvCouponReminder keep their
    // references.
    target.mVsProjectHead = null;
    target.ivReturn = null;
    target.toolbar = null;
    target.coordinatorLayout = null;
    target.collapsingToolbarLayout = null;
    target.appbarLayout = null;
    target.llCouponCash = null;
    target.llCouponOver = null;
    target.tvMoney = null;
    target.tvCouponTitle = null;
    target.tvOverMoney = null;
    target.tvOverLimit = null;
    target.tvUserStoreNum = null;
    target.tvUserProjectNum = null;
    target.tvConsprice = null;
    target.tvReceiver = null;
    target.tvDetails = null;
    target.tvValidityPeriod = null;
    target.tvUsageLimit = null;
    target.tvValidityMethod = null;
    target.tvPrecautions = null;
    target.llEndtime = null;
    target.ll_details = null;

    // The stored click views are used here because the matching activity fields were already
    // nulled above.
    ivReturnClickView.setOnClickListener(null);
    ivReturnClickView = null;
    tvUserStoreNumClickView.setOnClickListener(null);
    tvUserStoreNumClickView = null;
    tvUserProjectNumClickView.setOnClickListener(null);
    tvUserProjectNumClickView = null;
    tvReceiverClickView.setOnClickListener(null);
    tvReceiverClickView = null;
  }
}
