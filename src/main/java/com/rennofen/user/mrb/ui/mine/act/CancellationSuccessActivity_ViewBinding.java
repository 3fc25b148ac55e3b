/*
 * Binds CancellationSuccessActivity's views. It looks up the title bar into mTitlebar and gives
 * the commit button a debouncing click listener that forwards to onViewClicked. unbind reverses
 * both and may succeed only once.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CancellationSuccessActivity_ViewBinding implements Unbinder {
  private CancellationSuccessActivity target;

  private View btnCommitView;

  @UiThread
  public CancellationSuccessActivity_ViewBinding(CancellationSuccessActivity target) {
    // The one-argument form searches the activity's whole decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancellationSuccessActivity_ViewBinding(final CancellationSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener.
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancellationSuccessActivity target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebar = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
