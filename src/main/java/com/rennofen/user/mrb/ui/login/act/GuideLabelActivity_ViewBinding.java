/*
 * Binds the guide screen's title bar, list, confirm button and skip text to its fields. Clicks on
 * the button and on the skip text go to target.onClick through Butter Knife's
 * DebouncingOnClickListener. The two clickable views are kept so that unbind can remove their
 * listeners. unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.rennofen.user.mrb.ui.login.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class GuideLabelActivity_ViewBinding implements Unbinder {
  private GuideLabelActivity target;

  /**
   * This view and selectLabelSkipView are kept only so unbind can detach their listeners.
   */
  private View selectLabelOkView;

  private View selectLabelSkipView;

  @UiThread
  public GuideLabelActivity_ViewBinding(GuideLabelActivity target) {
    // The lookup starts at the window root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideLabelActivity_ViewBinding(final GuideLabelActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.guideLabelRv = Utils.findRequiredViewAsType(source, R.id.guide_label_rv, "field 'guideLabelRv'", RecyclerView.class);
    View view;
    // The lookup and the cast are done separately because the same view serves both as a field and
    // as a click source. The error text names both uses.
    view = Utils.findRequiredView(source, R.id.select_label_ok, "field 'selectLabelOk' and method 'onClick'");
    target.selectLabelOk = Utils.castView(view, R.id.select_label_ok, "field 'selectLabelOk'", AppCompatButton.class);
    selectLabelOkView = view;
    // Rapid repeat clicks are suppressed here before target.onClick runs its own fast-double-click
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_label_skip, "field 'selectLabelSkip' and method 'onClick'");
    target.selectLabelSkip = Utils.castView(view, R.id.select_label_skip, "field 'selectLabelSkip'", AppCompatTextView.class);
    selectLabelSkipView = view;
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
    GuideLabelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.guideLabelRv = null;
    target.selectLabelOk = null;
    target.selectLabelSkip = null;

    // Removing the listeners drops the anonymous classes that captured the activity, so the views
    // no longer point back to it.
    selectLabelOkView.setOnClickListener(null);
    selectLabelOkView = null;
    selectLabelSkipView.setOnClickListener(null);
    selectLabelSkipView = null;
  }
}
