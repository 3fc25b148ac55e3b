/*
 * Connects an appeal screen's fields to the views in its layout and later detaches them. The
 * one-argument constructor searches the activity's whole window decor view and passes it to the
 * two-argument constructor. That constructor looks up each of the eight views by resource id and
 * stores it in the matching activity field. unbind then clears the activity reference and nulls
 * those same fields, and it may be called only once.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AccountAppealActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterward marks the binding as already cleared.
   */
  private AccountAppealActivity target;

  @UiThread
  public AccountAppealActivity_ViewBinding(AccountAppealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountAppealActivity_ViewBinding(AccountAppealActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is not in the layout or the view
    // is not of the given class. Binding stops at the first such view.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.et_feedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'et_feedback'", EditText.class);
    target.tv_length = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tv_length'", TextView.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.iv_headImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'iv_headImg'", TTImageView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.ll_record = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'll_record'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAppealActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind call fails at the check above instead of
    // touching the activity again.
    this.target = null;

    target.titlebar = null;
    target.et_feedback = null;
    target.tv_length = null;
    target.btn_submit = null;
    target.iv_headImg = null;
    target.tv_userName = null;
    target.ll_record = null;
    target.recyclerView = null;
  }
}
