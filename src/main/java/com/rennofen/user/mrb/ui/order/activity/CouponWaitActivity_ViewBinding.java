/*
 * Looks up the title bar and service button of a CouponWaitActivity in a root view, the window's
 * decor view by default. unbind clears both fields and throws if it is called twice.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CouponWaitActivity_ViewBinding implements Unbinder {
  private CouponWaitActivity target;

  @UiThread
  public CouponWaitActivity_ViewBinding(CouponWaitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponWaitActivity_ViewBinding(CouponWaitActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so layout
    // and fields must match.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", CommonTitleBar.class);
    target.btnService = Utils.findRequiredViewAsType(source, R.id.btn_service, "field 'btnService'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponWaitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.titleBar = null;
    target.btnService = null;
  }
}
