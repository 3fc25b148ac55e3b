/*
 * Binds CertificateListActivity's title bar and recycler view from its layout and clears both on
 * unbind. The one-argument constructor searches the window's decor view, and unbind may run only
 * once.
 */
package com.rennofen.user.mrb.ui.beautysalon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CertificateListActivity_ViewBinding implements Unbinder {
  private CertificateListActivity target;

  @UiThread
  public CertificateListActivity_ViewBinding(CertificateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateListActivity_ViewBinding(CertificateListActivity target, View source) {
    this.target = target;

    // Butter Knife fails here if the id is absent or has another type; the quoted field name goes
    // into that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateListActivity target = this.target;
    // A second unbind reaches this throw, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;
  }
}
