/*
 * Looks up every @BindView view of ProjectOrderListActivity in a root view and stores it in the
 * matching field; unbind clears them again. The tab listeners and showFragment depend on these
 * fields, so the binding must complete before the activity uses them.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ProjectOrderListActivity_ViewBinding implements Unbinder {
  private ProjectOrderListActivity target;

  @UiThread
  public ProjectOrderListActivity_ViewBinding(ProjectOrderListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectOrderListActivity_ViewBinding(ProjectOrderListActivity target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type; the quoted field name goes into the
    // exception that Butter Knife throws when the view is missing or of the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    // The underline views are stored as plain View, so no type check is made for them.
    target.line_all = Utils.findRequiredView(source, R.id.line_all, "field 'line_all'");
    target.ll_dyy = Utils.findRequiredViewAsType(source, R.id.ll_dyy, "field 'll_dyy'", LinearLayout.class);
    target.line_dyy = Utils.findRequiredView(source, R.id.line_dyy, "field 'line_dyy'");
    target.ll_dap = Utils.findRequiredViewAsType(source, R.id.ll_dap, "field 'll_dap'", LinearLayout.class);
    target.line_dap = Utils.findRequiredView(source, R.id.line_dap, "field 'line_dap'");
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_dyy = Utils.findRequiredViewAsType(source, R.id.tv_dyy, "field 'tv_dyy'", TextView.class);
    target.tv_dap = Utils.findRequiredViewAsType(source, R.id.tv_dap, "field 'tv_dap'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_orderNum = Utils.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tv_orderNum'", TextView.class);
    target.tv_orderPrice = Utils.findRequiredViewAsType(source, R.id.tv_orderPrice, "field 'tv_orderPrice'", TextView.class);
    target.bt_buy_again = Utils.findRequiredViewAsType(source, R.id.bt_buy_again, "field 'bt_buy_again'", TextView.class);
  }

  /**
   * May be called only once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProjectOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a failure partway through still marks the
    // binding as released.
    this.target = null;

    // Nulling every field drops the activity's references to the view tree.
    target.titleBar = null;
    target.ll_tab = null;
    target.ll_all = null;
    target.line_all = null;
    target.ll_dyy = null;
    target.line_dyy = null;
    target.ll_dap = null;
    target.line_dap = null;
    target.tv_all = null;
    target.tv_dyy = null;
    target.tv_dap = null;
    target.ll_bottom = null;
    target.tv_orderNum = null;
    target.tv_orderPrice = null;
    target.bt_buy_again = null;
  }
}
