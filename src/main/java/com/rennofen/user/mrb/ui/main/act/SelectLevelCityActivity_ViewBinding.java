/*
 * Assigns SelectLevelCityActivity's title bar and recycler view fields from the views with ids
 * title_bar and recyclerView, then nulls them on unbind.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SelectLevelCityActivity_ViewBinding implements Unbinder {
  private SelectLevelCityActivity target;

  @UiThread
  public SelectLevelCityActivity_ViewBinding(SelectLevelCityActivity target) {
    // The one-argument constructor searches from the window's decor view, so the lookup covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLevelCityActivity_ViewBinding(SelectLevelCityActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLevelCityActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
  }
}
