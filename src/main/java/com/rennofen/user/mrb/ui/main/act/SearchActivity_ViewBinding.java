/*
 * Binds SearchActivity's five annotated views from a root view and sends clicks on the history
 * delete icon to target.onClick. The one-argument constructor uses the window's decor view as that
 * root. unbind nulls those fields and detaches the click listener. It can succeed only once,
 * because a second call throws IllegalStateException.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.MyCommonTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View historyDelView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.flowlayoutHot = Utils.findRequiredViewAsType(source, R.id.flowlayout_hot, "field 'flowlayoutHot'", TagFlowLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llHistoryHot = Utils.findRequiredViewAsType(source, R.id.ll_history_hot, "field 'llHistoryHot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_history_del, "method 'onClick'");
    // The view is kept so unbind can remove its listener.
    historyDelView = view;
    // The debouncing listener drops a click that arrives right after another one.
    // onClick_aroundBody0 applies its own fast-double-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call stops at the check above.
    this.target = null;

    target.titlebar = null;
    target.llTitle = null;
    target.flowlayoutHot = null;
    target.recyclerView = null;
    target.llHistoryHot = null;

    historyDelView.setOnClickListener(null);
    historyDelView = null;
  }
}
