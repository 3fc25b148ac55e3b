/*
 * Connects VideoPageActivity's five view fields to the views with matching ids, and clears them
 * again. The one-argument constructor searches the window's decor view. unbind nulls its own
 * target reference and each field, so it can succeed only once per binding.
 */
package com.rennofen.user.mrb.ui.video.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.CustomViewPager;

public class VideoPageActivity_ViewBinding implements Unbinder {
  private VideoPageActivity target;

  @UiThread
  public VideoPageActivity_ViewBinding(VideoPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPageActivity_ViewBinding(VideoPageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view is not
    // of the given class. The quoted field name is used in that error message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_pager, "field 'mViewPager'", CustomViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mLlToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'mLlToolbar'", LinearLayout.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPageActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabs = null;
    target.mLlToolbar = null;
    target.ivReturn = null;
    target.ivSearch = null;
  }
}
