/*
 * Binds four views of the coupon-usage store activity into its fields by id, and clears them again
 * in unbind. Each lookup goes through Butter Knife's Utils.findRequiredViewAsType, which fails at
 * bind time if a view is missing or has the wrong type. unbind works only once: it nulls target
 * first, so a second call throws IllegalStateException.
 */
package com.rennofen.user.mrb.ui.coupon.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CouponUsageStoreActivity_ViewBinding implements Unbinder {
  private CouponUsageStoreActivity target;

  @UiThread
  public CouponUsageStoreActivity_ViewBinding(CouponUsageStoreActivity target) {
    // The window's decor view is its root, so every id in the activity's content layout can be
    // found from it. This means the content view must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponUsageStoreActivity_ViewBinding(CouponUsageStoreActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponUsageStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the guard above trips on any later
    // call.
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.mEditSearch = null;
  }
}
