/*
 * Connects a LoginActivity to the views of its layout. The constructor looks up fifteen views by
 * id and stores fourteen of them in the activity's fields. It attaches a debouncing click listener
 * to nine views, and each listener forwards to the activity's single onClick(View). Views that
 * carry a listener are also kept in this object's own fields, so unbind can detach them later.
 * unbind may run only once: it nulls the activity's view fields and removes every listener this
 * class attached.
 */
package com.rennofen.user.mrb.ui.login.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private LoginActivity target;
  /**
   * These hold the same objects as the matching clickable activity fields. They are kept here so
   * unbind can still remove listeners after the activity fields are nulled.
   */
  private View viewGetVerificationCode;
  private View viewLoginSubmit;
  private View viewTvWxLogin;
  private View viewLlRb;
  private View viewTvSwitch;
  private View viewTvForgetPwd;
  private View viewTvRegister;
  private View viewIvEye;
  private View viewLlWxLogin;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent or the view has another type. The quoted
    // description is the text shown in that error.
    target.inputMobileNumber = Utils.findRequiredViewAsType(source, R.id.input_mobile_number, "field 'inputMobileNumber'", AppCompatEditText.class);
    target.inputVerificationCode = Utils.findRequiredViewAsType(source, R.id.input_verification_code, "field 'inputVerificationCode'", AppCompatEditText.class);
    // A clickable view is found first as a plain View and then cast separately. That way the same
    // reference goes to the activity field, to this class's field and to the listener.
    view = Utils.findRequiredView(source, R.id.get_verification_code, "field 'getVerificationCode' and method 'onClick'");
    target.getVerificationCode = Utils.castView(view, R.id.get_verification_code, "field 'getVerificationCode'", AppCompatTextView.class);
    viewGetVerificationCode = view;
    // Every listener forwards to the one onClick(View), so the activity must tell the views apart
    // by v.getId(). The debouncing base class delivers the click through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_submit, "field 'loginSubmit' and method 'onClick'");
    target.loginSubmit = Utils.castView(view, R.id.login_submit, "field 'loginSubmit'", AppCompatButton.class);
    viewLoginSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_rb = Utils.findRequiredViewAsType(source, R.id.iv_rb, "field 'iv_rb'", ImageView.class);
    target.loginTips = Utils.findRequiredViewAsType(source, R.id.login_tips, "field 'loginTips'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wx_login, "field 'tvWxLogin' and method 'onClick'");
    target.tvWxLogin = Utils.castView(view, R.id.tv_wx_login, "field 'tvWxLogin'", TextView.class);
    viewTvWxLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rb, "field 'll_rb' and method 'onClick'");
    target.ll_rb = Utils.castView(view, R.id.ll_rb, "field 'll_rb'", LinearLayout.class);
    viewLlRb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMobileTs = Utils.findRequiredViewAsType(source, R.id.tv_mobile_ts, "field 'tvMobileTs'", AppCompatTextView.class);
    target.tvPwdTs = Utils.findRequiredViewAsType(source, R.id.tv_pwd_ts, "field 'tvPwdTs'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onClick'");
    target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
    viewTvSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    viewTvForgetPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onClick'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    viewIvEye = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_wx_login has a click handler but no activity field, so it is held only in viewLlWxLogin.
    view = Utils.findRequiredView(source, R.id.ll_wx_login, "method 'onClick'");
    viewLlWxLogin = view;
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
    // Copying target to a local and nulling the field first makes a repeated unbind fail with
    // IllegalStateException instead of touching the views a second time.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer refers to the layout's views through its
    // bound fields.
    target.inputMobileNumber = null;
    target.inputVerificationCode = null;
    target.getVerificationCode = null;
    target.loginSubmit = null;
    target.iv_rb = null;
    target.loginTips = null;
    target.tvWxLogin = null;
    target.ll_rb = null;
    target.tvMobileTs = null;
    target.tvPwdTs = null;
    target.tvSwitch = null;
    target.tvForgetPwd = null;
    target.tvRegister = null;
    target.ivEye = null;

    // The anonymous listeners capture the activity as target, so they are removed from the stored
    // views. Without this, a view that outlives the activity would keep it reachable.
    viewGetVerificationCode.setOnClickListener(null);
    viewGetVerificationCode = null;
    viewLoginSubmit.setOnClickListener(null);
    viewLoginSubmit = null;
    viewTvWxLogin.setOnClickListener(null);
    viewTvWxLogin = null;
    viewLlRb.setOnClickListener(null);
    viewLlRb = null;
    viewTvSwitch.setOnClickListener(null);
    viewTvSwitch = null;
    viewTvForgetPwd.setOnClickListener(null);
    viewTvForgetPwd = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewIvEye.setOnClickListener(null);
    viewIvEye = null;
    viewLlWxLogin.setOnClickListener(null);
    viewLlWxLogin = null;
  }
}
