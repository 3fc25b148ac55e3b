/*
 * Connects a comment-list fragment's list, refresh layout and radio group to views found in a root
 * view, then detaches them later. The constructor fills the three fields, and unbind clears them
 * and may run only once.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BeautyPersonCommentFragment_ViewBinding implements Unbinder {
  private BeautyPersonCommentFragment target;

  @UiThread
  public BeautyPersonCommentFragment_ViewBinding(BeautyPersonCommentFragment target, View source) {
    this.target = target;

    // Each lookup needs the view to exist with the given type, and the quoted field name
    // identifies which one failed in the error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyPersonCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind reaches the check above and throws.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.rg = null;
  }
}
