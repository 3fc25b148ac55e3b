/*
 * Binds the fail screen's title bar and message view to the activity's fields and sends commit
 * button clicks to onViewClicked. The constructor looks the views up under a root view and throws
 * if any id is missing. unbind clears those fields, detaches the listener, and fails if called a
 * second time.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CancellationFailActivity_ViewBinding implements Unbinder {
  private CancellationFailActivity target;

  private View btnCommitView;

  @UiThread
  public CancellationFailActivity_ViewBinding(CancellationFailActivity target) {
    // Uses the window's decor view, so ids are found anywhere in the activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancellationFailActivity_ViewBinding(final CancellationFailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
    target.tv_fail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tv_fail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    // Repeat clicks are ignored until the listener's posted re-enable step runs. A quick double
    // tap therefore does not finish activities and navigate home twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationFailActivity target = this.target;
    // target is null after a first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;
    target.tv_fail = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
