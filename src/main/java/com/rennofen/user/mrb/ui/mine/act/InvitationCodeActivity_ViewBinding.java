/*
 * Looks up each view InvitationCodeActivity declares for binding, stores it in the activity's
 * fields, and wires the copy and switch texts to the activity's onViewClicked. The two clickable
 * views are also kept here so that unbind can detach their listeners after clearing the activity's
 * fields. Construction must happen after the layout is set, and unbind may run only once.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class InvitationCodeActivity_ViewBinding implements Unbinder {
  private InvitationCodeActivity target;

  /**
   * Kept only so unbind can remove the listener, since the activity's own tv_copy field is cleared
   * first.
   */
  private View copyView;

  private View updateTypeView;

  @UiThread
  public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationCodeActivity_ViewBinding(final InvitationCodeActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    // The view is fetched untyped and then cast, because the untyped reference is also needed to
    // store in copyView and to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onViewClicked'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    copyView = view;
    // The debouncing listener ignores further clicks until the main thread has moved on after a
    // handled one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_qrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'iv_qrCode'", TTImageView.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    target.tv_invitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitationCode, "field 'tv_invitationCode'", TextView.class);
    target.tv_codeType = Utils.findRequiredViewAsType(source, R.id.tv_codeType, "field 'tv_codeType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_updateType, "field 'tv_updateType' and method 'onViewClicked'");
    target.tv_updateType = Utils.castView(view, R.id.tv_updateType, "field 'tv_updateType'", TextView.class);
    updateTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationCodeActivity target = this.target;
    // A second call finds target null and throws, so the listeners below are detached only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tv_copy = null;
    target.iv_qrCode = null;
    target.ll_share = null;
    target.iv_left = null;
    target.iv_right = null;
    target.tv_invitationCode = null;
    target.tv_codeType = null;
    target.tv_updateType = null;

    // Removing each listener drops its reference to the activity, so the views no longer reach it
    // after unbind.
    copyView.setOnClickListener(null);
    copyView = null;
    updateTypeView.setOnClickListener(null);
    updateTypeView = null;
  }
}
