/*
 * Binds the dialog's annotated fields and click handlers by resource id. The constructor looks up
 * each required view, failing if one is missing or of the wrong type. Clicks on ll_bottom and
 * iv_close go through a debouncing listener to onViewClicked. unbind reverses this: it clears
 * every bound field and detaches both listeners.
 */
package com.rennofen.user.mrb.ui.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoCommentFrgDialog_ViewBinding implements Unbinder {
  private VideoCommentFrgDialog target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View viewIvClose;

  private View viewLlBottom;

  @UiThread
  public VideoCommentFrgDialog_ViewBinding(VideoCommentFrgDialog target, View source) {
    this.target = target;

    View view;
    target.mTvCommentNumTotal = Utils.findRequiredViewAsType(source, R.id.tv_comment_num_total, "field 'mTvCommentNumTotal'", TextView.class);
    target.mEtCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'mEtCommentContent'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    // ll_bottom is both a bound field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom' and method 'onViewClicked'");
    target.mLlBottom = Utils.castView(view, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    viewLlBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentFrgDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCommentNumTotal = null;
    target.mEtCommentContent = null;
    target.mLlContent = null;
    target.mLlBottom = null;
    target.mLayout = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners stops the views from calling back into the dialog after unbinding.
    viewLlBottom.setOnClickListener(null);
    viewLlBottom = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
