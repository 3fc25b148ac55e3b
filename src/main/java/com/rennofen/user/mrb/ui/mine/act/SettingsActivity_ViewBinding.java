/*
 * Wires a SettingsActivity to its views: seven typed views are looked up and stored in the
 * activity's fields, and six views, one of them with no field, get debounced listeners that
 * forward to onViewClicked. unbind reverses both steps and may run only once per binding.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds the settings screen's rows into the activity's fields and routes the six clickable rows to
 * onViewClicked, as ButterKnife's processor would for its @BindView and @OnClick members.
 */
public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View[] clickViews;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from the layout or the view has another
    // type, so a layout change shows up at bind time rather than later as a null field.
    target.mTvAccountSecurity = Utils.findRequiredViewAsType(source, R.id.tv_account_security, "field 'mTvAccountSecurity'", TextView.class);
    target.mTvAddressMa = Utils.findRequiredViewAsType(source, R.id.tv_address_ma, "field 'mTvAddressMa'", TextView.class);
    target.mTvInformation = Utils.findRequiredViewAsType(source, R.id.tv_information, "field 'mTvInformation'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mBtnLoginOut = Utils.findRequiredViewAsType(source, R.id.btn_login_out, "field 'mBtnLoginOut'", Button.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
    target.mLlAbout = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'mLlAbout'", LinearLayout.class);
    // tv_contact_customer_service appears only here: it is clickable but has no field in the
    // activity.
    int[] ids = {R.id.tv_account_security, R.id.tv_address_ma, R.id.tv_information,
        R.id.tv_contact_customer_service, R.id.ll_about, R.id.btn_login_out};
    // The clickable views are kept so unbind can remove exactly the listeners set in this loop.
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      View view = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
      clickViews[i] = view;
      // ButterKnife's DebouncingOnClickListener drops repeated clicks that arrive in quick
      // succession, so a rapid double tap calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    // target doubles as the bound flag; a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAccountSecurity = null;
    target.mTvAddressMa = null;
    target.mTvInformation = null;
    target.mTvVersion = null;
    target.mBtnLoginOut = null;
    target.mTitlebar = null;
    target.mLlAbout = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
