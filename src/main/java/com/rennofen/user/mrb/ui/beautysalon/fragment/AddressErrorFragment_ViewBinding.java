/*
 * Binds the fragment's annotated view fields to views in the inflated layout and routes clicks on
 * the submit and select-address views to the fragment's onClick. Each lookup requires the view to
 * exist and to be of the stated type, and otherwise fails with an exception that names the field.
 * unbind may be called only once; it clears the fields and click listeners so the fragment no
 * longer holds the views.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;

public class AddressErrorFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private AddressErrorFragment target;

  private View submitView;
  private View selectAddressView;

  @UiThread
  public AddressErrorFragment_ViewBinding(final AddressErrorFragment target, View source) {
    this.target = target;

    View view;
    target.tvTypeNameTs = Utils.findRequiredViewAsType(source, R.id.tv_type_name_ts, "field 'tvTypeNameTs'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
    target.tvTs = Utils.findRequiredViewAsType(source, R.id.tv_ts, "field 'tvTs'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentNum = Utils.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
    // The submit view is both the tvSubmit field and a click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener drops clicks that come too close together before they reach
    // onClick and its aspect.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Select-address has no field in the fragment; this view is kept only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_select_address, "method 'onClick'");
    selectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressErrorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeNameTs = null;
    target.tvAddress = null;
    target.rcvImage = null;
    target.tvTs = null;
    target.etContent = null;
    target.tvContentNum = null;
    target.tvSubmit = null;

    // Listeners are removed so the views no longer point back to the fragment through their click
    // handlers.
    submitView.setOnClickListener(null);
    submitView = null;
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
  }
}
