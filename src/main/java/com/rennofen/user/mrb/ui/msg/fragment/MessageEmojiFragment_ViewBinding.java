/*
 * Binds MessageEmojiFragment in the Butter Knife style. The constructor finds the required views
 * by ID, stores them in the target's fields, and attaches debouncing click listeners to the send
 * and delete buttons that call target.onClick. unbind nulls those fields, detaches the listeners,
 * and may run only once.
 */
package com.rennofen.user.mrb.ui.msg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;

public class MessageEmojiFragment_ViewBinding implements Unbinder {
  private MessageEmojiFragment target;

  /**
   * Holds the bt_delete view so unbind can detach its listener.
   */
  private View view2131296462;

  /**
   * Holds the bt_send view so unbind can detach its listener.
   */
  private View view2131296474;

  @UiThread
  public MessageEmojiFragment_ViewBinding(final MessageEmojiFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup, so a missing view or one of the wrong type fails here at bind time.
    target.rcvEmoji = Utils.findRequiredViewAsType(source, R.id.rcv_emoji, "field 'rcvEmoji'", RecyclerView.class);
    target.llMsgEmoji = Utils.findRequiredViewAsType(source, R.id.ll_msg_emoji, "field 'llMsgEmoji'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_send, "method 'onClick'");
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delete, "method 'onClick'");
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageEmojiFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvEmoji = null;
    target.llMsgEmoji = null;

    // Each listener is removed before its reference is dropped.
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
  }
}
