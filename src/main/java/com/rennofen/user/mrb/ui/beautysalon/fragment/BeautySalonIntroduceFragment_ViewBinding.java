/*
 * Binds and unbinds the rcv RecyclerView of a BeautySalonIntroduceFragment for ButterKnife. The
 * constructor looks up R.id.rcv in the source view and assigns it to target.rcv; unbind clears
 * that field and the stored target.
 */
package com.rennofen.user.mrb.ui.beautysalon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;

public class BeautySalonIntroduceFragment_ViewBinding implements Unbinder {
  private BeautySalonIntroduceFragment target;

  @UiThread
  public BeautySalonIntroduceFragment_ViewBinding(BeautySalonIntroduceFragment target, View source) {
    this.target = target;

    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautySalonIntroduceFragment target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
  }
}
