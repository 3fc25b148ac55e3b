/*
 * Wires the security screen's title bar into its field and routes clicks on its two text entries
 * to the activity's onViewClicked. The clicked views are kept in fields so unbind can remove their
 * listeners after it clears the activity reference. A second unbind throws.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  /**
   * Kept only so unbind can detach the listener; the activity has no field for this view.
   */
  private View tvInformationView;

  private View tvAccountSecurityView;

  @UiThread
  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_information, "method 'onViewClicked'");
    tvInformationView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has re-enabled
    // clicking after the previous one. A quick double tap therefore opens the target screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_security, "method 'onViewClicked'");
    tvAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // Guards against a second unbind, which would find the target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;

    // Listeners are removed so the views no longer hold the anonymous classes that capture the
    // activity.
    tvInformationView.setOnClickListener(null);
    tvInformationView = null;
    tvAccountSecurityView.setOnClickListener(null);
    tvAccountSecurityView = null;
  }
}
