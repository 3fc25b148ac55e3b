/*
 * ButterKnife binding for SelectServiceAddressActivity: the constructor looks up each required
 * view under the source view, assigns the fields, and attaches debouncing click listeners to four
 * views that all call target.onClick. unbind nulls those fields and detaches the listeners, and it
 * may run only once per binding, because a second call throws.
 */
package com.rennofen.user.mrb.ui.main.act;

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
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SelectServiceAddressActivity_ViewBinding implements Unbinder {
  private SelectServiceAddressActivity target;

  private View tvLocationView;

  private View tvReselectView;

  private View llTitleView;

  private View tvChangeAddressView;

  @UiThread
  public SelectServiceAddressActivity_ViewBinding(SelectServiceAddressActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectServiceAddressActivity_ViewBinding(final SelectServiceAddressActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titlebar'", CommonTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'mTvLocation' and method 'onClick'");
    target.mTvLocation = Utils.castView(view, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    tvLocationView = view;
    // The debouncing listener drops rapid repeat clicks before onClick runs, in addition to the
    // fast-click check in onClickImpl.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSearchKeywords = Utils.findRequiredViewAsType(source, R.id.tv_search_keywords, "field 'tvSearchKeywords'", TextView.class);
    target.llCommonAddress = Utils.findRequiredViewAsType(source, R.id.ll_common_address, "field 'llCommonAddress'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // ll_title has no field in the activity; the view is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_title, "method 'onClick'");
    llTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reselect, "method 'onClick'");
    tvReselectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_address, "method 'onClick'");
    tvChangeAddressView = view;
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
    SelectServiceAddressActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.mTvLocation = null;
    target.tvSearchKeywords = null;
    target.llCommonAddress = null;
    target.recyclerView = null;

    // Detaching each listener stops the views from calling back into the released activity.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    llTitleView.setOnClickListener(null);
    llTitleView = null;
    tvReselectView.setOnClickListener(null);
    tvReselectView = null;
    tvChangeAddressView.setOnClickListener(null);
    tvChangeAddressView = null;
  }
}
