/*
 * Links AppealDetailActivity's five view fields to the views with matching ids under a source
 * view, and nulls them on unbind. The one-argument constructor searches the window's decor view,
 * so the content view must be set first. A missing id or a view of the wrong type makes the lookup
 * fail at once.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AppealDetailActivity_ViewBinding implements Unbinder {
  private AppealDetailActivity target;

  @UiThread
  public AppealDetailActivity_ViewBinding(AppealDetailActivity target) {
    // Uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppealDetailActivity_ViewBinding(AppealDetailActivity target, View source) {
    this.target = target;

    // Each description string names the field in the failure message, so a layout without that id
    // is easy to trace.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tv_approvalResult = Utils.findRequiredViewAsType(source, R.id.tv_approvalResult, "field 'tv_approvalResult'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_images = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'll_images'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppealDetailActivity target = this.target;
    // Calling unbind twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tv_approvalResult = null;
    target.tv_content = null;
    target.recyclerView = null;
    target.ll_images = null;
  }
}
