/*
 * Binds each view of the comment details layout to the matching field of CommentDetailsActivity by
 * id, and unbind sets every one of those fields back to null. The one-argument constructor
 * searches from the window's decor view, so the activity's content view must be set before
 * binding. Every lookup is required: a missing view or one of the wrong class makes construction
 * fail with an exception that names the field through its description string. Between construction
 * and unbind the target reference is non-null, and clearing it is what marks the binding as
 * finished.
 */
package com.rennofen.user.mrb.ui.order.activity;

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

import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.MrbTagTextView;
import com.willy.ratingbar.BaseRatingBar;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CommentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind's check depends on it.
   */
  private CommentDetailsActivity target;

  @UiThread
  public CommentDetailsActivity_ViewBinding(CommentDetailsActivity target) {
    // The decor view is the root of the whole window, so any id set by setContentView is reachable
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailsActivity_ViewBinding(CommentDetailsActivity target, View source) {
    this.target = target;

    // Each lookup casts the found view to the given class and fails rather than returning null, so
    // the activity can use these fields without null checks while bound.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.ivProjectImage = Utils.findRequiredViewAsType(source, R.id.iv_project_image, "field 'ivProjectImage'", TTImageView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.ivProjectCar = Utils.findRequiredViewAsType(source, R.id.iv_project_car, "field 'ivProjectCar'", ImageView.class);
    target.ivStoreImage = Utils.findRequiredViewAsType(source, R.id.iv_store_image, "field 'ivStoreImage'", TTImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", MrbTagTextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ivTs = Utils.findRequiredViewAsType(source, R.id.iv_ts, "field 'ivTs'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.rbStoreStore = Utils.findRequiredViewAsType(source, R.id.rb_store_store, "field 'rbStoreStore'", BaseRatingBar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", TTImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rbStore = Utils.findRequiredViewAsType(source, R.id.rb_store, "field 'rbStore'", BaseRatingBar.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    // The photo strip; showContent later attaches its layout manager, decoration and adapter.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.ivPersonHead = Utils.findRequiredViewAsType(source, R.id.iv_person_head, "field 'ivPersonHead'", TTImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.rbPersonStore = Utils.findRequiredViewAsType(source, R.id.rb_person_store, "field 'rbPersonStore'", BaseRatingBar.class);
    target.rlStoreReply = Utils.findRequiredViewAsType(source, R.id.rl_store_reply, "field 'rlStoreReply'", RelativeLayout.class);
    target.tvStoreReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_store_reply_time, "field 'tvStoreReplyTime'", TextView.class);
    target.tvStoreReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_store_reply_content, "field 'tvStoreReplyContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailsActivity target = this.target;
    // A second unbind throws, as the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the binding no longer holds the activity.
    this.target = null;

    // After this loop the activity's view fields are all null, so showContent, which writes to
    // them, must not run after unbind.
    target.titlebar = null;
    target.ivProjectImage = null;
    target.tvProjectName = null;
    target.ivProjectCar = null;
    target.ivStoreImage = null;
    target.tvType = null;
    target.tvStoreName = null;
    target.ivTs = null;
    target.llTop = null;
    target.rbStoreStore = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.rbStore = null;
    target.tvCommentContent = null;
    target.rcv = null;
    target.ivPersonHead = null;
    target.tvPersonName = null;
    target.rbPersonStore = null;
    target.rlStoreReply = null;
    target.tvStoreReplyTime = null;
    target.tvStoreReplyContent = null;
  }
}
