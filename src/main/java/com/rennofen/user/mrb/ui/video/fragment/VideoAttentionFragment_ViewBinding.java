/*
 * Fills the fragment's refreshLayout and mRecyclerView fields with the views found by id under the
 * given root, and unbind sets both back to null. Lookup fails when an id is absent or the view is
 * of another type. unbind may run once: it nulls target, so a second call throws
 * IllegalStateException.
 */
package com.rennofen.user.mrb.ui.video.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;

public class VideoAttentionFragment_ViewBinding implements Unbinder {
  private VideoAttentionFragment target;

  @UiThread
  public VideoAttentionFragment_ViewBinding(VideoAttentionFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAttentionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mRecyclerView = null;
  }
}
