/*
 * Fills IndividualResidenceActivity's four view fields from a root view and sends clicks on the
 * attach layout and the submit button to its onClick. The one-argument constructor searches the
 * window's decor view. unbind clears the fields and both listeners, and it may run only once.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.AttachLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class IndividualResidenceActivity_ViewBinding implements Unbinder {
  private IndividualResidenceActivity target;

  private View view7f090097;

  private View view7f090584;

  @UiThread
  public IndividualResidenceActivity_ViewBinding(IndividualResidenceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndividualResidenceActivity_ViewBinding(final IndividualResidenceActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.beandStoreRv = Utils.findRequiredViewAsType(source, R.id.beand_store_rv, "field 'beandStoreRv'", RecyclerView.class);
    // A single lookup feeds both the field and the click listener, and the view is kept so unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.attachLayout, "field 'attachLayout' and method 'onClick'");
    target.attachLayout = Utils.castView(view, R.id.attachLayout, "field 'attachLayout'", AttachLayout.class);
    view7f090097 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before onClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_post, "field 'submitPost' and method 'onClick'");
    target.submitPost = Utils.castView(view, R.id.submit_post, "field 'submitPost'", AppCompatTextView.class);
    view7f090584 = view;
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
    IndividualResidenceActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.beandStoreRv = null;
    target.attachLayout = null;
    target.submitPost = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbind.
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f090584.setOnClickListener(null);
    view7f090584 = null;
  }
}
