/*
 * Looks up the required rcv_more view in the fragment's inflated layout, assigns it to rcvMore,
 * and clears that field again on unbind.
 */
package com.rennofen.user.mrb.ui.msg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;

public class MessageMoreFragment_ViewBinding implements Unbinder {
  private MessageMoreFragment target;

  @UiThread
  public MessageMoreFragment_ViewBinding(MessageMoreFragment target, View source) {
    this.target = target;

    target.rcvMore = Utils.findRequiredViewAsType(source, R.id.rcv_more, "field 'rcvMore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageMoreFragment target = this.target;
    // target is set to null after the first unbind, so a second call throws instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMore = null;
  }
}
