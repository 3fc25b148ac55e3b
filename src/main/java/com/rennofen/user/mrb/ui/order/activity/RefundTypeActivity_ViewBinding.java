/*
 * Binds RefundTypeActivity's title bar, project image, project name and the two option rows
 * (ll_wsy, ll_yhx) by id, from the window's decor view or a given root, and nulls them on unbind.
 * Each lookup throws if its id is missing from the layout or its view has another type, so
 * initView's click listeners can rely on both rows existing. A second unbind throws
 * IllegalStateException because target was already cleared.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class RefundTypeActivity_ViewBinding implements Unbinder {
  private RefundTypeActivity target;

  @UiThread
  public RefundTypeActivity_ViewBinding(RefundTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundTypeActivity_ViewBinding(RefundTypeActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mIvProjectImage = Utils.findRequiredViewAsType(source, R.id.iv_project_image, "field 'mIvProjectImage'", TTImageView.class);
    target.mTvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'mTvProjectName'", TextView.class);
    target.ll_wsy = Utils.findRequiredViewAsType(source, R.id.ll_wsy, "field 'll_wsy'", LinearLayout.class);
    target.ll_yhx = Utils.findRequiredViewAsType(source, R.id.ll_yhx, "field 'll_yhx'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundTypeActivity target = this.target;
    // target is cleared before the fields, so the check above catches any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mIvProjectImage = null;
    target.mTvProjectName = null;
    target.ll_wsy = null;
    target.ll_yhx = null;
  }
}
