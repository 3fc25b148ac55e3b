/*
 * Binds UpdatePwdActivity's view fields to the views with matching ids under a source view and
 * routes clicks on the code, confirm and two eye views to target.onClick. Every lookup is
 * required, so a missing id or a wrong type fails during construction. The four clickable views
 * are kept in their own fields so that unbind can detach their listeners; unbind then clears every
 * field it set and may run only once.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  private View getVerificationCodeClick;

  private View btSureClick;

  private View ivNewEyeClick;

  private View ivSureEyeClick;

  @UiThread
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    // Fetched first as a plain View, so the same reference serves the cast field, the stored click
    // view and the listener.
    view = Utils.findRequiredView(source, R.id.get_verification_code, "field 'getVerificationCode' and method 'onClick'");
    target.getVerificationCode = Utils.castView(view, R.id.get_verification_code, "field 'getVerificationCode'", AppCompatTextView.class);
    getVerificationCodeClick = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the click to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", AppCompatEditText.class);
    target.tvSurePwd = Utils.findRequiredViewAsType(source, R.id.tv_sure_pwd, "field 'tvSurePwd'", AppCompatTextView.class);
    target.erSurePwd = Utils.findRequiredViewAsType(source, R.id.er_sure_pwd, "field 'erSurePwd'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onClick'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", AppCompatButton.class);
    btSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_eye, "field 'ivNewEye' and method 'onClick'");
    target.ivNewEye = Utils.castView(view, R.id.iv_new_eye, "field 'ivNewEye'", ImageView.class);
    ivNewEyeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sure_eye, "field 'ivSureEye' and method 'onClick'");
    target.ivSureEye = Utils.castView(view, R.id.iv_sure_eye, "field 'ivSureEye'", ImageView.class);
    ivSureEyeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_invitationCode = Utils.findRequiredViewAsType(source, R.id.ll_invitationCode, "field 'll_invitationCode'", LinearLayout.class);
    target.er_invitationCode = Utils.findRequiredViewAsType(source, R.id.er_invitationCode, "field 'er_invitationCode'", AppCompatEditText.class);
    // Kept as a plain View, so no cast is needed.
    target.line_invitationCode = Utils.findRequiredView(source, R.id.line_invitationCode, "field 'line_invitationCode'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // A second call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etPhone = null;
    target.etCode = null;
    target.getVerificationCode = null;
    target.etNewPwd = null;
    target.tvSurePwd = null;
    target.erSurePwd = null;
    target.btSure = null;
    target.ivNewEye = null;
    target.ivSureEye = null;
    target.ll_invitationCode = null;
    target.er_invitationCode = null;
    target.line_invitationCode = null;

    // Removing each listener drops its captured reference to the activity before the stored view
    // is released.
    getVerificationCodeClick.setOnClickListener(null);
    getVerificationCodeClick = null;
    btSureClick.setOnClickListener(null);
    btSureClick = null;
    ivNewEyeClick.setOnClickListener(null);
    ivNewEyeClick = null;
    ivSureEyeClick.setOnClickListener(null);
    ivSureEyeClick = null;
  }
}
