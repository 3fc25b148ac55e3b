/*
 * Assigns SelectCityActivity's annotated fields from views found under a source view, and wires
 * three views to the activity's onClick through debouncing listeners. The one-argument constructor
 * uses the window's decor view as the source. Each required lookup throws if its id is missing,
 * naming the field or method; typed lookups also throw if the view has the wrong class. unbind
 * nulls those fields, removes the three listeners and can succeed only once.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  /**
   * These three views are kept so unbind can detach their click listeners: the location text, the
   * title row and the reselect view.
   */
  private View view7f0906d5;

  private View view7f0903d6;

  private View view7f090740;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(final SelectCityActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titlebar'", CommonTitleBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_keywords, "field 'etSearch'", EditText.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    // The location text is both a bound field and a click target, so it is found once, then cast
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_location_city, "field 'mTvLocation' and method 'onClick'");
    target.mTvLocation = Utils.castView(view, R.id.tv_location_city, "field 'mTvLocation'", TextView.class);
    view7f0906d5 = view;
    // Forwards to onClick, which still runs the click aspect and the fast-double-click check after
    // this debouncing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flowlayoutHot = Utils.findRequiredViewAsType(source, R.id.flowlayout_hot, "field 'flowlayoutHot'", TagFlowLayout.class);
    target.suggestRecyclerView = Utils.findRequiredViewAsType(source, R.id.suggest_recyclerView, "field 'suggestRecyclerView'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_title, "method 'onClick'");
    view7f0903d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reselect, "method 'onClick'");
    view7f090740 = view;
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
    SelectCityActivity target = this.target;
    // A second call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.etSearch = null;
    target.ivDel = null;
    target.mTvLocation = null;
    target.flowlayoutHot = null;
    target.suggestRecyclerView = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f0906d5.setOnClickListener(null);
    view7f0906d5 = null;
    view7f0903d6.setOnClickListener(null);
    view7f0903d6 = null;
    view7f090740.setOnClickListener(null);
    view7f090740 = null;
  }
}
