/*
 * Connects the fragment's annotated fields and click handler to views found in the inflated
 * layout, and undoes that in unbind. The constructor sets each field and installs listeners that
 * all forward to target.onClick. It keeps the clickable views so unbind can detach their listeners
 * later.
 */
package com.rennofen.user.mrb.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.mrb.R;

public class CustomerServicelFragment_ViewBinding implements Unbinder {
  private CustomerServicelFragment target;

  /**
   * Kept only so unbind can clear the click listener; the same applies to the other three view
   * fields.
   */
  private View tvPhoneView;

  private View tvLinkView;

  private View btnServiceView;

  private View ivCloseView;

  @UiThread
  public CustomerServicelFragment_ViewBinding(final CustomerServicelFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field or method for that error message.
    target.iv_Customer_service = Utils.findRequiredViewAsType(source, R.id.iv_Customer_service, "field 'iv_Customer_service'", TTImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which hands
    // the view to the fragment's shared onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'onClick'");
    target.tvLink = Utils.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
    tvLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_service and iv_close are not stored on the fragment; they only get the click listener.
    view = Utils.findRequiredView(source, R.id.btn_service, "method 'onClick'");
    btnServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServicelFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing fields and listeners drops references between the fragment and its views once the
    // view is torn down.
    target.iv_Customer_service = null;
    target.tvPhone = null;
    target.tvLink = null;

    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvLinkView.setOnClickListener(null);
    tvLinkView = null;
    btnServiceView.setOnClickListener(null);
    btnServiceView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
