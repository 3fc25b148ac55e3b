/*
 * Binds seven views of BeautySalonMainActivity by id and clears them again on unbind.
 * findRequiredViewAsType fails if a view is missing or has the wrong type, and its message names
 * the field. unbind may run only once: target is nulled, so a second call throws
 * IllegalStateException. After unbind the activity's view fields are null; setTitlebarStatus and
 * smoothScrollToPosition null-check titleBar and recyclerView.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BeautySalonMainActivity_ViewBinding implements Unbinder {
  private BeautySalonMainActivity target;

  @UiThread
  public BeautySalonMainActivity_ViewBinding(BeautySalonMainActivity target) {
    // Looks up ids in the window's decor view, so this must run after the activity's layout is set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautySalonMainActivity_ViewBinding(BeautySalonMainActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'recyclerView'", RecyclerView.class);
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
    target.llDown = Utils.findRequiredViewAsType(source, R.id.ll_down, "field 'llDown'", LinearLayout.class);
    target.rlShowSuccess = Utils.findRequiredViewAsType(source, R.id.rl_show_success, "field 'rlShowSuccess'", RelativeLayout.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvErrorMsg'", TextView.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tvOther'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautySalonMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the check above instead of clearing
    // twice.
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
    target.ivService = null;
    target.llDown = null;
    target.rlShowSuccess = null;
    target.tvErrorMsg = null;
    target.tvOther = null;
  }
}
