/*
 * Binds the dialog's edit box and its two buttons to its fields. Both button clicks go to
 * onWidgtClick through Butterknife's DebouncingOnClickListener, which drops rapid repeat clicks.
 * unbind undoes this once: it clears the fields and the listeners, and throws if it is called
 * again.
 */
package com.rennofen.user.mrb.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;

public class CartGoodsNubChangeDialog_ViewBinding implements Unbinder {
  private CartGoodsNubChangeDialog target;

  private View cancelView;
  private View sureView;

  @UiThread
  public CartGoodsNubChangeDialog_ViewBinding(final CartGoodsNubChangeDialog target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookups throw, naming the field, when an id is missing, so a layout
    // without these ids fails at bind time.
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onWidgtClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onWidgtClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    // Both button views are kept so unbind can remove their listeners after the target's fields
    // are nulled.
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartGoodsNubChangeDialog target = this.target;
    // target is nulled right after this check, so a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContent = null;
    target.tvCancel = null;
    target.tvSure = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
