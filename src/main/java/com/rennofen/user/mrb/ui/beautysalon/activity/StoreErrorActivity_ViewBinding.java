/*
 * Binds StoreErrorActivity's title bar, error-type label, two radio buttons, radio group and
 * content frame by id, and nulls all six on unbind.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class StoreErrorActivity_ViewBinding implements Unbinder {
  private StoreErrorActivity target;

  @UiThread
  public StoreErrorActivity_ViewBinding(StoreErrorActivity target) {
    // Looks the views up under the decor view, which only holds them once the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreErrorActivity_ViewBinding(StoreErrorActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing or the view has another type, so the layout must contain all six ids.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvErrorType = Utils.findRequiredViewAsType(source, R.id.tv_error_type, "field 'tvErrorType'", TextView.class);
    target.rbAddress = Utils.findRequiredViewAsType(source, R.id.rb_address, "field 'rbAddress'", RadioButton.class);
    target.rbPhone = Utils.findRequiredViewAsType(source, R.id.rb_phone, "field 'rbPhone'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.flErrorContent = Utils.findRequiredViewAsType(source, R.id.fl_error_content, "field 'flErrorContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreErrorActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, code that runs after unbind must not touch rg or flErrorContent.
    target.titlebar = null;
    target.tvErrorType = null;
    target.rbAddress = null;
    target.rbPhone = null;
    target.rg = null;
    target.flErrorContent = null;
  }
}
