/*
 * Looks up three views in the fragment's layout and stores them in the fragment's fields; unbind
 * clears those fields and this object's reference to the fragment.
 */
package com.rennofen.user.mrb.ui.shoppingcart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;

/**
 * Binds the store coupon sheet's list, close icon and bottom button, and clears them in unbind.
 */
public class CouponListFragment_ViewBinding implements Unbinder {
  private CouponListFragment target;

  @UiThread
  public CouponListFragment_ViewBinding(CouponListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    // The view with id ll_bottom must be a TextView, or the typed lookup fails.
    target.mLlBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListFragment target = this.target;
    // A second unbind throws, because target is cleared before the fields and the check trips on
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mIvDel = null;
    target.mLlBtn = null;
  }
}
