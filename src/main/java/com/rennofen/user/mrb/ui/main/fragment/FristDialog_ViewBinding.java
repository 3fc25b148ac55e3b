/*
 * Binds the dialog's content TextView and wires its cancel and sure views to onWidgtClick through
 * debounced click listeners. The two clickable views are kept only so that unbind can remove their
 * listeners. unbind clears target first, so a second call throws.
 */
package com.rennofen.user.mrb.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;

public class FristDialog_ViewBinding implements Unbinder {
  private FristDialog target;

  private View cancelView;
  private View sureView;

  @UiThread
  public FristDialog_ViewBinding(final FristDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // These views have no field on the dialog, so the reference kept here is the only handle
    // unbind has for detaching the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onWidgtClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgtClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onWidgtClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidgtClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FristDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
