/*
 * Links AffiliatedStoreActivity's three view fields to the views with matching ids under a source
 * view, and nulls them again on unbind. The one-argument constructor searches the window's decor
 * view, so the content view must already be set. Each lookup fails at once if the id is missing or
 * the view has another type.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AffiliatedStoreActivity_ViewBinding implements Unbinder {
  private AffiliatedStoreActivity target;

  @UiThread
  public AffiliatedStoreActivity_ViewBinding(AffiliatedStoreActivity target) {
    // getWindow().getDecorView() covers the whole window, so views set by setContentView are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AffiliatedStoreActivity_ViewBinding(AffiliatedStoreActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AffiliatedStoreActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
