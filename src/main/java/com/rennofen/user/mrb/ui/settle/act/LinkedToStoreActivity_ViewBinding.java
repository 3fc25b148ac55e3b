/*
 * Looks up seven views by id in the source view and stores them in the activity's fields, then
 * clears them all on unbind. The one-argument constructor searches the window's decor view, so the
 * content view must already be set when it runs. Each binding can be unbound only once.
 */
package com.rennofen.user.mrb.ui.settle.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Binds the title bar, the search bar and the refreshable list of LinkedToStoreActivity (the form
 * ButterKnife's processor gives).
 */
public class LinkedToStoreActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private LinkedToStoreActivity target;

  @UiThread
  public LinkedToStoreActivity_ViewBinding(LinkedToStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LinkedToStoreActivity_ViewBinding(LinkedToStoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not of the given class; the
    // quoted field name goes into that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.linkedToStore = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'linkedToStore'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search_keywords, "field 'mEtSearch'", EditText.class);
    target.mIvDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinkedToStoreActivity target = this.target;
    // A second unbind fails here rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.linkedToStore = null;
    target.refreshLayout = null;
    target.mEtSearch = null;
    target.mIvDel = null;
    target.mTvSearch = null;
    target.mRlSearch = null;
  }
}
