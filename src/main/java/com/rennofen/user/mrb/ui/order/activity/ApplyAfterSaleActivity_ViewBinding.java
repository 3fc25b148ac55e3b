/*
 * Connects the after-sale refund screen's layout to the fields of ApplyAfterSaleActivity and wires
 * its click handling. The constructor looks up each required view under a root view, casts it to
 * the field's type, and stores it on the activity. Three of those views also get a click listener
 * that forwards to the activity's single onViewClicked method. The binding keeps those three views
 * so that unbind can null every field and detach the listeners. The constructor must run before
 * the activity touches any bound field, and unbind may run only once afterwards.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.MyRecyclerView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ApplyAfterSaleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, and unbind uses a null value to detect a second
   * call.
   */
  private ApplyAfterSaleActivity target;

  /**
   * Retained only so unbind can remove the click listener installed on this view.
   */
  private View refundReasonView;

  private View ruleView;

  private View submitPostView;

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(ApplyAfterSaleActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyAfterSaleActivity_ViewBinding(final ApplyAfterSaleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not the stated class, and the quoted
    // text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mIvProjectImage = Utils.findRequiredViewAsType(source, R.id.iv_project_image, "field 'mIvProjectImage'", TTImageView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'mTvRefundReason'", TextView.class);
    // The view is found once and then cast, because the same view both fills a field and receives
    // a click listener.
    view = Utils.findRequiredView(source, R.id.ll_refund_reason, "field 'mLlRefundReason' and method 'onViewClicked'");
    target.mLlRefundReason = Utils.castView(view, R.id.ll_refund_reason, "field 'mLlRefundReason'", LinearLayout.class);
    refundReasonView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap produces one onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three clickable views call the same method, which has to tell them apart by the
        // clicked view's id.
        target.onViewClicked(clickedView);
      }
    });
    target.mTvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'mTvRefundPrice'", TextView.class);
    target.mEtRefundDesc = Utils.findRequiredViewAsType(source, R.id.et_refund_desc, "field 'mEtRefundDesc'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.mLlLoad = Utils.findRequiredViewAsType(source, R.id.ll_load, "field 'mLlLoad'", LinearLayout.class);
    // The submit control is typed as AppCompatTextView, so changing it in the layout to another
    // widget class makes castView throw at bind time.
    view = Utils.findRequiredView(source, R.id.submit_post, "field 'mSubmitPost' and method 'onViewClicked'");
    target.mSubmitPost = Utils.castView(view, R.id.submit_post, "field 'mSubmitPost'", AppCompatTextView.class);
    submitPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.mTvRefundFormalities = Utils.findRequiredViewAsType(source, R.id.tv_refund_formalities, "field 'mTvRefundFormalities'", TextView.class);
    target.mTvRefundFormalitiesPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_formalities_price, "field 'mTvRefundFormalitiesPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_rule, "field 'mIvRule' and method 'onViewClicked'");
    target.mIvRule = Utils.castView(view, R.id.iv_rule, "field 'mIvRule'", ImageView.class);
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRlRefundRule = Utils.findRequiredViewAsType(source, R.id.rl_refund_rule, "field 'mRlRefundRule'", RelativeLayout.class);
    target.mTvRefundActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_actual_price, "field 'mTvRefundActualPrice'", TextView.class);
    target.mLlRefundActual = Utils.findRequiredViewAsType(source, R.id.ll_refund_actual, "field 'mLlRefundActual'", LinearLayout.class);
    target.tv_reservationNo = Utils.findRequiredViewAsType(source, R.id.tv_reservationNo, "field 'tv_reservationNo'", TextView.class);
    target.tv_competeTime = Utils.findRequiredViewAsType(source, R.id.tv_competeTime, "field 'tv_competeTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyAfterSaleActivity target = this.target;
    // Calling unbind a second time fails here rather than silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the activity's fields are nulled, so a failure partway still
    // leaves the binding marked as cleared.
    this.target = null;

    target.mTitleBar = null;
    target.mIvProjectImage = null;
    target.mTvProjectName = null;
    target.mTvRefundReason = null;
    target.mLlRefundReason = null;
    target.mTvRefundPrice = null;
    target.mEtRefundDesc = null;
    target.recyclerView = null;
    target.mLlLoad = null;
    target.mSubmitPost = null;
    target.tv_money = null;
    target.tv_number = null;
    target.mTvRefundFormalities = null;
    target.mTvRefundFormalitiesPrice = null;
    target.mIvRule = null;
    target.mRlRefundRule = null;
    target.mTvRefundActualPrice = null;
    target.mLlRefundActual = null;
    target.tv_reservationNo = null;
    target.tv_competeTime = null;

    // Each anonymous listener holds the activity, so removing listeners ends that reference, and
    // these fields are non-null here only because construction succeeded.
    refundReasonView.setOnClickListener(null);
    refundReasonView = null;
    submitPostView.setOnClickListener(null);
    submitPostView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
  }
}
