/*
 * Binds the cart screen's views into CartActivity fields and wires their click handlers, following
 * the ButterKnife Unbinder pattern. The constructor finds each view by id under the source view
 * and casts it to the field's type. For eight clickable views it installs a debouncing listener
 * that forwards to target.onWidgtClick, and it keeps each of those views in a field of its own.
 * unbind later nulls every field it set on the target and removes those listeners, so it must run
 * once, after binding.
 */
package com.rennofen.user.mrb.ui.shoppingcart.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CartActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterward, which is how a second unbind call is detected.
   */
  private CartActivity target;

  /**
   * Kept only so unbind can detach the click listener. The seven view fields below serve the same
   * purpose, while the target's own fields are cleared separately.
   */
  private View viewIvBack;

  private View viewTvManager;

  private View viewTvReducedPrice;

  private View viewBtBalance;

  private View viewBtDelete;

  private View viewTvBtnCartDetail;

  private View viewBtRemove;

  private View viewLlCheckAll;

  @UiThread
  public CartActivity_ViewBinding(CartActivity target) {
    // Uses the window's decor view as the root, so every id below must exist somewhere in the
    // activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method so that error is readable.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onWidgtClick'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a rapid double tap calls onWidgtClick once. All eight clickable views share that single
    // handler, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    // Views without a click handler are found and cast in a single step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvManager, "field 'mTvManager' and method 'onWidgtClick'");
    target.mTvManager = Utils.castView(view, R.id.tvManager, "field 'mTvManager'", TextView.class);
    viewTvManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReducedPrice, "field 'mTvReducedPrice' and method 'onWidgtClick'");
    // castView checks the view against the given class and throws on a mismatch, so the layout's
    // view type and the field's type must agree.
    target.mTvReducedPrice = Utils.castView(view, R.id.tvReducedPrice, "field 'mTvReducedPrice'", TextView.class);
    viewTvReducedPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    target.mRlTitleBar = Utils.findRequiredViewAsType(source, R.id.rlTitleBar, "field 'mRlTitleBar'", LinearLayout.class);
    target.mCbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'mCbAll'", CheckBox.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_balance, "field 'mBtBalance' and method 'onWidgtClick'");
    target.mBtBalance = Utils.castView(view, R.id.bt_balance, "field 'mBtBalance'", Button.class);
    viewBtBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    target.mLlBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'mLlBalance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_delete, "field 'mBtDelete' and method 'onWidgtClick'");
    target.mBtDelete = Utils.castView(view, R.id.bt_delete, "field 'mBtDelete'", TextView.class);
    viewBtDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", MyRecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'mRecyclerView2'", MyRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_cart_detail, "field 'tvbtnCartDetail' and method 'onWidgtClick'");
    target.tvbtnCartDetail = Utils.castView(view, R.id.tv_btn_cart_detail, "field 'tvbtnCartDetail'", TextView.class);
    viewTvBtnCartDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    target.tvDiscountSubtract = Utils.findRequiredViewAsType(source, R.id.tv_discount_subtract, "field 'tvDiscountSubtract'", TextView.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.mLlEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'mLlEdit'", LinearLayout.class);
    target.mLlCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'mLlCount'", LinearLayout.class);
    target.tvClen = Utils.findRequiredViewAsType(source, R.id.tv_clean, "field 'tvClen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_remove, "field 'tvRemove' and method 'onWidgtClick'");
    target.tvRemove = Utils.castView(view, R.id.bt_remove, "field 'tvRemove'", TextView.class);
    viewBtRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
    target.mRlShoppingEmpty = Utils.findRequiredViewAsType(source, R.id.rl_shopping_empty, "field 'mRlShoppingEmpty'", RelativeLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_check_all, "field 'mLlCheckAll' and method 'onWidgtClick'");
    target.mLlCheckAll = Utils.castView(view, R.id.ll_check_all, "field 'mLlCheckAll'", LinearLayout.class);
    viewLlCheckAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWidgtClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be nulled before the target's fields are cleared.
    CartActivity target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references into the view tree once it is unbound.
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvManager = null;
    target.mTvReducedPrice = null;
    target.mRlTitleBar = null;
    target.mCbAll = null;
    target.mTvMoney = null;
    target.mTvDiscount = null;
    target.mBtBalance = null;
    target.mLlBalance = null;
    target.mBtDelete = null;
    target.mLlBottom = null;
    target.mRecyclerView = null;
    target.mRecyclerView2 = null;
    target.mRefreshLayout = null;
    target.tvbtnCartDetail = null;
    target.tvDiscountSubtract = null;
    target.tvSelectCount = null;
    target.llDetail = null;
    target.mLlEdit = null;
    target.mLlCount = null;
    target.tvClen = null;
    target.tvRemove = null;
    target.mRlShoppingEmpty = null;
    target.nestedScrollView = null;
    target.mLlCheckAll = null;

    // Listeners are removed from the retained views too, because each anonymous listener holds the
    // target and would otherwise keep it reachable from those views.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvManager.setOnClickListener(null);
    viewTvManager = null;
    viewTvReducedPrice.setOnClickListener(null);
    viewTvReducedPrice = null;
    viewBtBalance.setOnClickListener(null);
    viewBtBalance = null;
    viewBtDelete.setOnClickListener(null);
    viewBtDelete = null;
    viewTvBtnCartDetail.setOnClickListener(null);
    viewTvBtnCartDetail = null;
    viewBtRemove.setOnClickListener(null);
    viewBtRemove = null;
    viewLlCheckAll.setOnClickListener(null);
    viewLlCheckAll = null;
  }
}
