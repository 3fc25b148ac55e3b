/*
 * Binds OrderPayActivity's title bar, pay button, amount label, four checkboxes and four method
 * rows, and sends taps on the pay button and the rows to onViewClicked. Lookups start from a root
 * view and throw when an id is missing or a view has the wrong type. unbind clears the eleven
 * fields, detaches the five listeners and may run only once.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; nulled by unbind so a second call throws.
   */
  private OrderPayActivity target;

  /**
   * These five references let unbind remove listeners after the target's fields are cleared.
   */
  private View btPayView;

  private View llMytView;

  private View llWechatView;

  private View llAliView;

  private View llBalanceView;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Searches from the decor view, so this needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", CommonTitleBar.class);
    // The view is kept as both a field and a click source, so lookup and cast are done as separate
    // steps.
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'mBtPay' and method 'onViewClicked'");
    target.mBtPay = Utils.castView(view, R.id.bt_pay, "field 'mBtPay'", Button.class);
    btPayView = view;
    // All five listeners call the same onViewClicked, which tells them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The amount label and the checkboxes get fields only, with no listeners; the activity ticks
    // the checkboxes from the row taps.
    target.mTvAmountPayable = Utils.findRequiredViewAsType(source, R.id.tv_amount_payable, "field 'mTvAmountPayable'", TextView.class);
    target.mCbMyt = Utils.findRequiredViewAsType(source, R.id.cb_myt, "field 'mCbMyt'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_myt, "field 'mLlMyt' and method 'onViewClicked'");
    target.mLlMyt = Utils.castView(view, R.id.ll_myt, "field 'mLlMyt'", LinearLayout.class);
    llMytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCbWechat = Utils.findRequiredViewAsType(source, R.id.cb_wechat, "field 'mCbWechat'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'mLlWechat' and method 'onViewClicked'");
    target.mLlWechat = Utils.castView(view, R.id.ll_wechat, "field 'mLlWechat'", LinearLayout.class);
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCbAli = Utils.findRequiredViewAsType(source, R.id.cb_ali, "field 'mCbAli'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_ali, "field 'mLlAli' and method 'onViewClicked'");
    target.mLlAli = Utils.castView(view, R.id.ll_ali, "field 'mLlAli'", LinearLayout.class);
    llAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCbBalance = Utils.findRequiredViewAsType(source, R.id.cb_balance, "field 'mCbBalance'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_balance, "field 'mLlBalance' and method 'onViewClicked'");
    target.mLlBalance = Utils.castView(view, R.id.ll_balance, "field 'mLlBalance'", LinearLayout.class);
    llBalanceView = view;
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
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so re-entering unbind hits the guard instead of nulling twice.
    this.target = null;

    target.mTitlebar = null;
    target.mBtPay = null;
    target.mTvAmountPayable = null;
    target.mCbMyt = null;
    target.mLlMyt = null;
    target.mCbWechat = null;
    target.mLlWechat = null;
    target.mCbAli = null;
    target.mLlAli = null;
    target.mCbBalance = null;
    target.mLlBalance = null;

    // Detaching each listener drops the view's link to the captured activity.
    btPayView.setOnClickListener(null);
    btPayView = null;
    llMytView.setOnClickListener(null);
    llMytView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llAliView.setOnClickListener(null);
    llAliView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
  }
}
