/*
 * Connects each view field of CommentProjectActivity to its view in the layout, sends the submit
 * view's clicks to the activity's onClick, and undoes all of it in unbind. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches any given
 * root. Each lookup goes through Butter Knife's Utils helpers, which fail when a required id is
 * missing or has another type, so the layout and the field types must agree. unbind may run only
 * once per binding.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.mrb.R;
import com.willy.ratingbar.BaseRatingBar;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CommentProjectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private CommentProjectActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View tvSubmintView;

  @UiThread
  public CommentProjectActivity_ViewBinding(CommentProjectActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentProjectActivity_ViewBinding(final CommentProjectActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.ivStoreImage = Utils.findRequiredViewAsType(source, R.id.iv_store_image, "field 'ivStoreImage'", TTImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreTs = Utils.findRequiredViewAsType(source, R.id.tv_store_ts, "field 'tvStoreTs'", TextView.class);
    target.rbStore = Utils.findRequiredViewAsType(source, R.id.rb_store, "field 'rbStore'", BaseRatingBar.class);
    target.ivProjectImage = Utils.findRequiredViewAsType(source, R.id.iv_project_image, "field 'ivProjectImage'", TTImageView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectTs = Utils.findRequiredViewAsType(source, R.id.tv_project_ts, "field 'tvProjectTs'", TextView.class);
    target.rbProject = Utils.findRequiredViewAsType(source, R.id.rb_project, "field 'rbProject'", BaseRatingBar.class);
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'etCommentContent'", EditText.class);
    target.rcvImage = Utils.findRequiredViewAsType(source, R.id.rcv_image, "field 'rcvImage'", RecyclerView.class);
    target.ivPersonImage = Utils.findRequiredViewAsType(source, R.id.iv_person_image, "field 'ivPersonImage'", TTImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvPersonTs = Utils.findRequiredViewAsType(source, R.id.tv_person_ts, "field 'tvPersonTs'", TextView.class);
    target.rbPerson = Utils.findRequiredViewAsType(source, R.id.rb_person, "field 'rbPerson'", BaseRatingBar.class);
    target.tvShowTs = Utils.findRequiredViewAsType(source, R.id.tv_show_ts, "field 'tvShowTs'", TextView.class);
    target.tvOpenTs = Utils.findRequiredViewAsType(source, R.id.tv_open_ts, "field 'tvOpenTs'", TextView.class);
    target.cbOpen = Utils.findRequiredViewAsType(source, R.id.cb_open, "field 'cbOpen'", CheckBox.class);
    // Found as a plain View first so one reference serves both the field cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_submint, "field 'tvSubmint' and method 'onClick'");
    target.tvSubmint = Utils.castView(view, R.id.tv_submint, "field 'tvSubmint'", TextView.class);
    tvSubmintView = view;
    // The debouncing listener filters rapid repeated clicks before passing one on to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentProjectActivity target = this.target;
    // A second call throws here instead of failing later on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, any use of them after unbind sees null.
    target.titlebar = null;
    target.ivStoreImage = null;
    target.tvStoreName = null;
    target.tvStoreTs = null;
    target.rbStore = null;
    target.ivProjectImage = null;
    target.tvProjectName = null;
    target.tvProjectTs = null;
    target.rbProject = null;
    target.etCommentContent = null;
    target.rcvImage = null;
    target.ivPersonImage = null;
    target.tvPersonName = null;
    target.tvPersonTs = null;
    target.rbPerson = null;
    target.tvShowTs = null;
    target.tvOpenTs = null;
    target.cbOpen = null;
    target.tvSubmint = null;

    // Removing the listener stops the anonymous listener, which holds target, from keeping the
    // activity reachable through the view.
    tvSubmintView.setOnClickListener(null);
    tvSubmintView = null;
  }
}
