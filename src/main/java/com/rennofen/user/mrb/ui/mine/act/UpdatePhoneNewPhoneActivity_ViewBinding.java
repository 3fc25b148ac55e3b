/*
 * Wires UpdatePhoneNewPhoneActivity's views to its fields and routes taps on the code button and
 * the confirm button to its onClick. The constructor looks up each view under the given root and
 * assigns it to the matching field. It also keeps the two clickable views, so unbind can detach
 * their listeners and null every field.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class UpdatePhoneNewPhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneNewPhoneActivity target;

  private View getVerificationCodeView;

  private View btSureView;

  @UiThread
  public UpdatePhoneNewPhoneActivity_ViewBinding(UpdatePhoneNewPhoneActivity target) {
    // An activity binds against its window's decor view, so every id is searched in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneNewPhoneActivity_ViewBinding(final UpdatePhoneNewPhoneActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the stated type; the quoted
    // text names the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvMobileTs = Utils.findRequiredViewAsType(source, R.id.tv_mobile_ts, "field 'tvMobileTs'", AppCompatTextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    target.tvPwdTs = Utils.findRequiredViewAsType(source, R.id.tv_pwd_ts, "field 'tvPwdTs'", AppCompatTextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    // Clickable views are found first and cast afterwards, since the plain View is also kept for
    // removing its listener later.
    view = Utils.findRequiredView(source, R.id.get_verification_code, "field 'getVerificationCode' and method 'onClick'");
    target.getVerificationCode = Utils.castView(view, R.id.get_verification_code, "field 'getVerificationCode'", AppCompatTextView.class);
    getVerificationCodeView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one,
    // before onClick applies its own check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onClick'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", AppCompatButton.class);
    btSureView = view;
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
    UpdatePhoneNewPhoneActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tvMobileTs = null;
    target.etPhone = null;
    target.tvPwdTs = null;
    target.etCode = null;
    target.getVerificationCode = null;
    target.btSure = null;

    // Removing the listeners stops the views from referencing the activity after unbinding.
    getVerificationCodeView.setOnClickListener(null);
    getVerificationCodeView = null;
    btSureView.setOnClickListener(null);
    btSureView = null;
  }
}
