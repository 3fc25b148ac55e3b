/*
 * Binds the views of an ApplyRefundActivity layout into the activity's fields and wires three of
 * them to its onViewClicked handler, then undoes all of it on unbind. The one-argument constructor
 * looks views up from the window's decor view, while the two-argument one accepts any root view.
 * Each lookup uses ButterKnife's required-view helpers, which throw when an id is missing or the
 * view has a different type, so the layout must contain every id listed. The three clickable views
 * are also kept in private fields so that unbind can detach their listeners.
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
import com.rennofen.user.mrb.widgets.video.AmountView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private ApplyRefundActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View llRefundReasonView;

  private View submitPostView;

  private View ivRuleView;

  @UiThread
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    // The decor view only holds the layout once the activity's content view is set, so this
    // constructor must run after that or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mIvProjectImage = Utils.findRequiredViewAsType(source, R.id.iv_project_image, "field 'mIvProjectImage'", TTImageView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.mTvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'mTvRefundReason'", TextView.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // raw View is also needed for the listener and the private field; the description names both
    // the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.ll_refund_reason, "field 'mLlRefundReason' and method 'onViewClicked'");
    target.mLlRefundReason = Utils.castView(view, R.id.ll_refund_reason, "field 'mLlRefundReason'", LinearLayout.class);
    llRefundReasonView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three clickable views route to the same onViewClicked, which gets the clicked view
        // so it can tell them apart.
        target.onViewClicked(clickedView);
      }
    });
    target.mTvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'mTvRefundPrice'", TextView.class);
    target.mEtRefundDesc = Utils.findRequiredViewAsType(source, R.id.et_refund_desc, "field 'mEtRefundDesc'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.mLlLoad = Utils.findRequiredViewAsType(source, R.id.ll_load, "field 'mLlLoad'", LinearLayout.class);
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
    ivRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRlRefundRule = Utils.findRequiredViewAsType(source, R.id.rl_refund_rule, "field 'mRlRefundRule'", RelativeLayout.class);
    target.mTvRefundActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_actual_price, "field 'mTvRefundActualPrice'", TextView.class);
    target.mLlRefundActual = Utils.findRequiredViewAsType(source, R.id.ll_refund_actual, "field 'mLlRefundActual'", LinearLayout.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", AmountView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // A second unbind throws rather than silently passing, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the guard above trips on any later call.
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
    target.amount = null;

    // Removing the listeners drops the views' references to the anonymous listeners that capture
    // the activity.
    llRefundReasonView.setOnClickListener(null);
    llRefundReasonView = null;
    submitPostView.setOnClickListener(null);
    submitPostView = null;
    ivRuleView.setOnClickListener(null);
    ivRuleView = null;
  }
}
