/*
 * Binds ChooseSettledTypeActivity's title bar and two rows from the source view and sends clicks
 * on both rows through DebouncingOnClickListener to target.onViewClicked. The row views are kept
 * in view7f0904da and view7f0904cd so unbind can remove their listeners after clearing the
 * activity fields; unbind works only once.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ChooseSettledTypeActivity_ViewBinding implements Unbinder {
  private ChooseSettledTypeActivity target;

  private View view7f0904da;

  private View view7f0904cd;

  @UiThread
  public ChooseSettledTypeActivity_ViewBinding(ChooseSettledTypeActivity target) {
    // Binds against the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseSettledTypeActivity_ViewBinding(final ChooseSettledTypeActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    // Throws if rl_independent is absent, using the description in the message; the same holds for
    // each required lookup.
    view = Utils.findRequiredView(source, R.id.rl_independent, "field 'rlIndependent' and method 'onViewClicked'");
    target.rlIndependent = Utils.castView(view, R.id.rl_independent, "field 'rlIndependent'", RelativeLayout.class);
    view7f0904da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chain, "field 'rlChain' and method 'onViewClicked'");
    target.rlChain = Utils.castView(view, R.id.rl_chain, "field 'rlChain'", RelativeLayout.class);
    view7f0904cd = view;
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
    ChooseSettledTypeActivity target = this.target;
    // Rejects a second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rlIndependent = null;
    target.rlChain = null;

    // Clearing the listeners stops the rows from holding the anonymous listeners that reference
    // the activity.
    view7f0904da.setOnClickListener(null);
    view7f0904da = null;
    view7f0904cd.setOnClickListener(null);
    view7f0904cd = null;
  }
}
