/*
 * Binds EmprienceCouponHistoryActivity's title bar, sliding tab layout and view pager by id, and
 * clears them on unbind.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.MySlidingTabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class EmprienceCouponHistoryActivity_ViewBinding implements Unbinder {
  private EmprienceCouponHistoryActivity target;

  @UiThread
  public EmprienceCouponHistoryActivity_ViewBinding(EmprienceCouponHistoryActivity target) {
    // Looks the views up under the activity's decor view, that is, across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmprienceCouponHistoryActivity_ViewBinding(EmprienceCouponHistoryActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the bind fail, and the message names the
    // field.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", MySlidingTabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmprienceCouponHistoryActivity target = this.target;
    // Only the first unbind succeeds; target is set to null before the fields, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.mTabLayout = null;
    target.mVp = null;
  }
}
