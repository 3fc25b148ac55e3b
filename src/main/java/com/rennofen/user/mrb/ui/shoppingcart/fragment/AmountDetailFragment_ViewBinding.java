/*
 * Binds the fragment's ten views. The constructor looks each one up by id in the inflated view and
 * stores it in the matching field, and unbind clears those fields. A missing or wrongly typed view
 * makes the lookup throw, with the field's description string in the message. unbind can succeed
 * only once per binding; a second call throws IllegalStateException.
 */
package com.rennofen.user.mrb.ui.shoppingcart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;

public class AmountDetailFragment_ViewBinding implements Unbinder {
  private AmountDetailFragment target;

  @UiThread
  public AmountDetailFragment_ViewBinding(AmountDetailFragment target, View source) {
    this.target = target;

    target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
    target.mRvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'mRvProject'", RecyclerView.class);
    target.mTvAmountDetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_amount_detail_price, "field 'mTvAmountDetailPrice'", TextView.class);
    target.mTvStoreCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_store_coupon_price, "field 'mTvStoreCouponPrice'", TextView.class);
    target.mTvPlatformCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_platform_coupon_price, "field 'mTvPlatformCouponPrice'", TextView.class);
    target.mTvTotalReductionPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_reduction_price, "field 'mTvTotalReductionPrice'", TextView.class);
    target.mAllAmountPrice = Utils.findRequiredViewAsType(source, R.id.all_amount_price, "field 'mAllAmountPrice'", TextView.class);
    target.mRlTotalCoupon = Utils.findRequiredViewAsType(source, R.id.rl_total_coupon, "field 'mRlTotalCoupon'", RelativeLayout.class);
    target.mRlPlatformCoupon = Utils.findRequiredViewAsType(source, R.id.rl_platform_coupon, "field 'mRlPlatformCoupon'", RelativeLayout.class);
    target.mRlStoreCoupon = Utils.findRequiredViewAsType(source, R.id.rl_store_coupon, "field 'mRlStoreCoupon'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmountDetailFragment target = this.target;
    // target doubles as the bound flag. Clearing it before the fields makes any later unbind fail
    // at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the fragment's references to the destroyed view hierarchy, so
    // the fields must not be used after unbind.
    target.mTvFinish = null;
    target.mRvProject = null;
    target.mTvAmountDetailPrice = null;
    target.mTvStoreCouponPrice = null;
    target.mTvPlatformCouponPrice = null;
    target.mTvTotalReductionPrice = null;
    target.mAllAmountPrice = null;
    target.mRlTotalCoupon = null;
    target.mRlPlatformCoupon = null;
    target.mRlStoreCoupon = null;
  }
}
