/*
 * Wires BrandStoreActivity's ButterKnife fields and clicks: the constructor finds four views in
 * the given source view, stores them on the activity and routes clicks on the attach row and
 * submit button through DebouncingOnClickListener to target.onClick. The two clickable views are
 * also kept here so unbind can detach their listeners; unbind clears all four activity fields and
 * can run only once.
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

public class BrandStoreActivity_ViewBinding implements Unbinder {
  private BrandStoreActivity target;

  private View view7f090097;

  private View view7f090584;

  @UiThread
  public BrandStoreActivity_ViewBinding(BrandStoreActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandStoreActivity_ViewBinding(final BrandStoreActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.attachLayout, "field 'attachLayout' and method 'onClick'");
    target.attachLayout = Utils.castView(view, R.id.attachLayout, "field 'attachLayout'", AttachLayout.class);
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.beandStoreRv = Utils.findRequiredViewAsType(source, R.id.beand_store_rv, "field 'beandStoreRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.submit_post, "field 'submitPost' and method 'onClick'");
    target.submitPost = Utils.castView(view, R.id.submit_post, "field 'submitPost'", AppCompatTextView.class);
    view7f090584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandStoreActivity target = this.target;
    // A second unbind fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.attachLayout = null;
    target.beandStoreRv = null;
    target.submitPost = null;

    view7f090097.setOnClickListener(null);
    view7f090097 = null;
    view7f090584.setOnClickListener(null);
    view7f090584 = null;
  }
}
