/*
 * Connects a LoginMobileActivity to its layout. The constructor looks up five views by id into the
 * activity's fields and attaches a debouncing click listener to the code button and the submit
 * button, both forwarding to onClick(View). Those two views are also kept here, so unbind, which
 * may run only once, can remove their listeners after nulling the activity's fields.
 */
package com.rennofen.user.mrb.ui.login.act;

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

public class LoginMobileActivity_ViewBinding implements Unbinder {
  private LoginMobileActivity target;
  /**
   * Same objects as the activity's getVerificationCode and loginSubmit. They are held here so the
   * listeners can be removed after the activity fields are cleared.
   */
  private View viewGetVerificationCode;
  private View viewLoginSubmit;

  @UiThread
  public LoginMobileActivity_ViewBinding(LoginMobileActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginMobileActivity_ViewBinding(final LoginMobileActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.inputMobileNumber = Utils.findRequiredViewAsType(source, R.id.input_mobile_number, "field 'inputMobileNumber'", AppCompatEditText.class);
    target.inputVerificationCode = Utils.findRequiredViewAsType(source, R.id.input_verification_code, "field 'inputVerificationCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.get_verification_code, "field 'getVerificationCode' and method 'onClick'");
    target.getVerificationCode = Utils.castView(view, R.id.get_verification_code, "field 'getVerificationCode'", AppCompatTextView.class);
    viewGetVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same onClick, which routes the click by view id.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMobileActivity target = this.target;
    // A second unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.inputMobileNumber = null;
    target.inputVerificationCode = null;
    target.getVerificationCode = null;
    target.loginSubmit = null;

    // Removing the listeners drops the anonymous objects that hold a reference to the activity.
    viewGetVerificationCode.setOnClickListener(null);
    viewGetVerificationCode = null;
    viewLoginSubmit.setOnClickListener(null);
    viewLoginSubmit = null;
  }
}
