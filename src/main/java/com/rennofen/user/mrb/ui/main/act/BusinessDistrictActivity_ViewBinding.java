/*
 * Connects a BusinessDistrictActivity to its views. The constructor finds each required view by id
 * under the source view, casts it to the field's type and stores it on the target. Four of those
 * views also get a click listener that forwards to target.onItemClick. Those four are also kept in
 * this object's own fields so that unbind can remove their listeners later. unbind nulls every
 * view field on the target and then clears the listeners, and it can succeed only once for each
 * binding.
 */
package com.rennofen.user.mrb.ui.main.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.imageCycle.ImageCycleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BusinessDistrictActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets this to null, and a null value means the bindings are already
   * cleared.
   */
  private BusinessDistrictActivity target;

  /**
   * Kept only so unbind can take the click listener off this view again.
   */
  private View tvAllClickView;
  private View tvSortClickView;
  private View tvSelectClickView;
  private View llSelectClickView;

  @UiThread
  public BusinessDistrictActivity_ViewBinding(BusinessDistrictActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the activity's
    // whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessDistrictActivity_ViewBinding(final BusinessDistrictActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast for the field, then
    // kept for the listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.icvHomeBanner = Utils.findRequiredViewAsType(source, R.id.icv_home_banner, "field 'icvHomeBanner'", ImageCycleView.class);
    target.tvImgIndex = Utils.findRequiredViewAsType(source, R.id.tv_img_index, "field 'tvImgIndex'", TextView.class);
    // The description names both the field and the method, so an error for a missing id points at
    // both.
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onItemClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllClickView = view;
    // All four listeners call the same handler, so onItemClick has to tell the sources apart from
    // the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tvSort' and method 'onItemClick'");
    target.tvSort = Utils.castView(view, R.id.tv_sort, "field 'tvSort'", TextView.class);
    tvSortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onItemClick'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onItemClick'");
    target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    llSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick(p0);
      }
    });
    target.rcvSelect = Utils.findRequiredViewAsType(source, R.id.rcv_select, "field 'rcvSelect'", RecyclerView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessDistrictActivity target = this.target;
    // Calling unbind a second time fails loudly here instead of dereferencing views that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.icvHomeBanner = null;
    target.tvImgIndex = null;
    target.tvAll = null;
    target.ivAll = null;
    target.tvSort = null;
    target.ivSort = null;
    target.tvSelect = null;
    target.ivSelect = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.llSelect = null;
    target.rcvSelect = null;
    target.flContent = null;

    // Each listener is an anonymous class that captures target, so removing it stops the views
    // from keeping the activity reachable.
    tvAllClickView.setOnClickListener(null);
    tvAllClickView = null;
    tvSortClickView.setOnClickListener(null);
    tvSortClickView = null;
    tvSelectClickView.setOnClickListener(null);
    tvSelectClickView = null;
    llSelectClickView.setOnClickListener(null);
    llSelectClickView = null;
  }
}
