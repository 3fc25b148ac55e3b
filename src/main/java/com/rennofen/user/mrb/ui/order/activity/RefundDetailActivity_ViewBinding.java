/*
 * Binds RefundDetailActivity's annotated fields to views in a layout and routes four clickable
 * views to its onViewClicked. The constructor looks up each view by resource ID and stores it in
 * the activity. For clickable views it also keeps the view in a local field and attaches a
 * debounced listener. unbind reverses this: it clears every activity field and detaches each
 * listener. It may run only once per binding, because the second call throws.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.MyRecyclerView;
import com.rennofen.user.mrb.widgets.OrderInfoItemView;
import com.rennofen.user.mrb.widgets.RefundDetailTopView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  private RefundDetailActivity target;

  /**
   * These four fields hold the revoke button, delete button, service text and phone text views.
   * unbind uses them to detach listeners after the activity fields are cleared.
   */
  private View view7f0900d5;

  private View view7f0900ce;

  private View view7f090761;

  private View view7f0907b6;

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is not found or the view is not of the given type. The quoted text names
    // the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", CommonTitleBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.mPrtvTop = Utils.findRequiredViewAsType(source, R.id.prtv_top, "field 'mPrtvTop'", RefundDetailTopView.class);
    target.mTvRefundTotal = Utils.findRequiredViewAsType(source, R.id.tv_refund_total, "field 'mTvRefundTotal'", TextView.class);
    target.mTvRefundRevoke = Utils.findRequiredViewAsType(source, R.id.tv_refund_revoke, "field 'mTvRefundRevoke'", TextView.class);
    target.mLlRefundTotal = Utils.findRequiredViewAsType(source, R.id.ll_refund_total, "field 'mLlRefundTotal'", LinearLayout.class);
    target.mIvProjectImage = Utils.findRequiredViewAsType(source, R.id.iv_project_image, "field 'mIvProjectImage'", TTImageView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.tv_refundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refundPrice, "field 'tv_refundPrice'", TextView.class);
    // For a view with a click handler, the plain view is looked up first, then cast for the field
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.bt_revoke, "field 'btRevoke' and method 'onViewClicked'");
    target.btRevoke = Utils.castView(view, R.id.bt_revoke, "field 'btRevoke'", Button.class);
    view7f0900d5 = view;
    // The debounced listener drops a tap that arrives before the previous one has finished, across
    // all bound views. Each of the four listeners forwards to onViewClicked, which switches on the
    // view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mOivRefundReason = Utils.findRequiredViewAsType(source, R.id.oiv_refund_reason, "field 'mOivRefundReason'", OrderInfoItemView.class);
    target.mOivRefundPrice = Utils.findRequiredViewAsType(source, R.id.oiv_refund_price, "field 'mOivRefundPrice'", OrderInfoItemView.class);
    target.mOivRefundFormalitiesPrice = Utils.findRequiredViewAsType(source, R.id.oiv_refund_formalities_price, "field 'mOivRefundFormalitiesPrice'", OrderInfoItemView.class);
    target.mOivRefundTime = Utils.findRequiredViewAsType(source, R.id.oiv_refund_time, "field 'mOivRefundTime'", OrderInfoItemView.class);
    target.mOivRefundNumber = Utils.findRequiredViewAsType(source, R.id.oiv_refund_number, "field 'mOivRefundNumber'", OrderInfoItemView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_service, "field 'mTvSelectService' and method 'onViewClicked'");
    target.mTvSelectService = Utils.castView(view, R.id.tv_select_service, "field 'mTvSelectService'", TextView.class);
    view7f090761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'mTvTel' and method 'onViewClicked'");
    target.mTvTel = Utils.castView(view, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    view7f0907b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_refundNum = Utils.findRequiredViewAsType(source, R.id.tv_refundNum, "field 'tv_refundNum'", TextView.class);
    target.oiv_orderNo = Utils.findRequiredViewAsType(source, R.id.oiv_orderNo, "field 'oiv_orderNo'", OrderInfoItemView.class);
    target.oiv_refundDescr = Utils.findRequiredViewAsType(source, R.id.oiv_refundDescr, "field 'oiv_refundDescr'", OrderInfoItemView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.oiv_reservationNo = Utils.findRequiredViewAsType(source, R.id.oiv_reservationNo, "field 'oiv_reservationNo'", OrderInfoItemView.class);
    target.oiv_reservationCompleteTime = Utils.findRequiredViewAsType(source, R.id.oiv_reservationCompleteTime, "field 'oiv_reservationCompleteTime'", OrderInfoItemView.class);
    view = Utils.findRequiredView(source, R.id.bt_delete, "field 'bt_delete' and method 'onViewClicked'");
    target.bt_delete = Utils.castView(view, R.id.bt_delete, "field 'bt_delete'", Button.class);
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_recyclerView = Utils.findRequiredViewAsType(source, R.id.ll_recyclerView, "field 'll_recyclerView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailActivity target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its reference to the activity even when the
    // rest of unbind throws.
    this.target = null;

    target.mTitleBar = null;
    target.scrollView = null;
    target.mPrtvTop = null;
    target.mTvRefundTotal = null;
    target.mTvRefundRevoke = null;
    target.mLlRefundTotal = null;
    target.mIvProjectImage = null;
    target.mTvProjectName = null;
    target.tv_refundPrice = null;
    target.btRevoke = null;
    target.mOivRefundReason = null;
    target.mOivRefundPrice = null;
    target.mOivRefundFormalitiesPrice = null;
    target.mOivRefundTime = null;
    target.mOivRefundNumber = null;
    target.mTvSelectService = null;
    target.mTvTel = null;
    target.tv_refundNum = null;
    target.oiv_orderNo = null;
    target.oiv_refundDescr = null;
    target.recyclerView = null;
    target.oiv_reservationNo = null;
    target.oiv_reservationCompleteTime = null;
    target.bt_delete = null;
    target.ll_recyclerView = null;

    // Detaching the listeners releases the anonymous classes, which hold the activity through the
    // captured target.
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
    view7f090761.setOnClickListener(null);
    view7f090761 = null;
    view7f0907b6.setOnClickListener(null);
    view7f0907b6 = null;
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
  }
}
