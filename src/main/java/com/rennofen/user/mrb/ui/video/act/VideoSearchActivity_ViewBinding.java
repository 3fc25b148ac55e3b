/*
 * Binds the views of a VideoSearchActivity layout to the activity's fields by resource id and
 * sends clicks on the history-delete icon to the activity's onClick. A missing view or a view of
 * the wrong type makes binding fail straight away. unbind clears every bound field and the click
 * listener. It may run only once.
 */
package com.rennofen.user.mrb.ui.video.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.MyCommonTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class VideoSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private VideoSearchActivity target;

  /**
   * Kept here because the target has no field for this view, and unbind still needs it to detach
   * the listener.
   */
  private View historyDelView;

  @UiThread
  public VideoSearchActivity_ViewBinding(VideoSearchActivity target) {
    // Uses the window's decor view as the root, so each id is searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoSearchActivity_ViewBinding(final VideoSearchActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.llHistoryHot = Utils.findRequiredViewAsType(source, R.id.ll_history_hot, "field 'llHistoryHot'", LinearLayout.class);
    target.flowlayoutHot = Utils.findRequiredViewAsType(source, R.id.flowlayout_hot, "field 'flowlayoutHot'", TagFlowLayout.class);
    target.recyclerViewHistory = Utils.findRequiredViewAsType(source, R.id.recyclerView_history, "field 'recyclerViewHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_history_del, "method 'onClick'");
    historyDelView = view;
    // The debouncing listener drops a click that arrives before the last one has finished being
    // handled, so a quick double tap reaches onClick once.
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
    VideoSearchActivity target = this.target;
    // The check runs before anything is nulled, so a second unbind call throws instead of failing
    // later on historyDelView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.llSearch = null;
    target.fragmentContainer = null;
    target.llHistoryHot = null;
    target.flowlayoutHot = null;
    target.recyclerViewHistory = null;

    // Detaching the listener releases the anonymous class, which still holds a reference to the
    // activity.
    historyDelView.setOnClickListener(null);
    historyDelView = null;
  }
}
