/*
 * Binds PersonalSettleStateActivity's six view fields to views found by id and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, and the two-argument
 * one searches the root it is given. Each binding instance can unbind only once: unbind drops its
 * target reference, so a second call throws.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PersonalSettleStateActivity_ViewBinding implements Unbinder {
  private PersonalSettleStateActivity target;

  @UiThread
  public PersonalSettleStateActivity_ViewBinding(PersonalSettleStateActivity target) {
    // Looks up views under the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalSettleStateActivity_ViewBinding(PersonalSettleStateActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this lookup fail; the quoted field name
    // appears in that failure's message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvStateDesc = Utils.findRequiredViewAsType(source, R.id.tv_state_desc, "field 'tvStateDesc'", TextView.class);
    target.tvBtn1 = Utils.findRequiredViewAsType(source, R.id.tv_btn_1, "field 'tvBtn1'", TextView.class);
    target.tvBtn2 = Utils.findRequiredViewAsType(source, R.id.tv_btn_2, "field 'tvBtn2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalSettleStateActivity target = this.target;
    // Guards against unbinding twice, because the target reference is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references makes any later use fail with a
    // NullPointerException.
    target.titleBar = null;
    target.ivState = null;
    target.tvState = null;
    target.tvStateDesc = null;
    target.tvBtn1 = null;
    target.tvBtn2 = null;
  }
}
