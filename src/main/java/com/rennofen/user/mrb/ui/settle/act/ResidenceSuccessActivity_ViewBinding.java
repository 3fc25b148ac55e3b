/*
 * Finds the title bar and the submit button of the activity's layout by id when constructed, and
 * sets both fields back to null in unbind.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds the title bar and the button of ResidenceSuccessActivity (the form ButterKnife's processor gives).
 */
public class ResidenceSuccessActivity_ViewBinding implements Unbinder {
  private ResidenceSuccessActivity target;

  @UiThread
  public ResidenceSuccessActivity_ViewBinding(ResidenceSuccessActivity target) {
    // Uses the whole window as the search root, so the layout must be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResidenceSuccessActivity_ViewBinding(ResidenceSuccessActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at once, naming the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResidenceSuccessActivity target = this.target;
    // target is null only after an earlier unbind, which this refuses.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.btn_submit = null;
  }
}
