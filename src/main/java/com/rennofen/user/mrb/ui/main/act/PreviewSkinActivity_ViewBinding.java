/*
 * Binds the title bar, skin list and use button of a PreviewSkinActivity to their views by ID, and
 * clears them on unbind. The constructor does the lookup, and findRequiredViewAsType fails if a
 * view is missing or of another type.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PreviewSkinActivity_ViewBinding implements Unbinder {
  private PreviewSkinActivity target;

  @UiThread
  public PreviewSkinActivity_ViewBinding(PreviewSkinActivity target) {
    // With no explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewSkinActivity_ViewBinding(PreviewSkinActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", CommonTitleBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_skin, "field 'mRecyclerView'", RecyclerView.class);
    target.btn_use = Utils.findRequiredViewAsType(source, R.id.btn_use, "field 'btn_use'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewSkinActivity target = this.target;
    // A second unbind fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRecyclerView = null;
    target.btn_use = null;
  }
}
