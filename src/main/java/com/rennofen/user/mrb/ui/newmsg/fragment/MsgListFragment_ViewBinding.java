/*
 * Binds MsgListFragment's titleBar and msgList fields to the views with matching ids in a source
 * view, failing if either is absent or of the wrong type. unbind clears both fields again.
 */
package com.rennofen.user.mrb.ui.newmsg.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class MsgListFragment_ViewBinding implements Unbinder {
  private MsgListFragment target;

  @UiThread
  public MsgListFragment_ViewBinding(MsgListFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.msgList = Utils.findRequiredViewAsType(source, R.id.msg_list, "field 'msgList'", ConversationLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgListFragment target = this.target;
    // unbind may run only once; a second call throws because the target reference has already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.msgList = null;
  }
}
