/*
 * Binds the title bar, amount texts, password input, amount row and forget-password text of
 * PayPasswordFragment from a root view. A click on the forget-password text goes to the fragment's
 * onClick, which routes it through ClickAspect. unbind clears every bound field and the listener,
 * and may run only once.
 */
package com.rennofen.user.mrb.ui.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.PayPsdInputView;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class PayPasswordFragment_ViewBinding implements Unbinder {
    private com.rennofen.user.mrb.ui.order.fragment.PayPasswordFragment target;
    private View tvForgetPwdView;

    @UiThread
    public PayPasswordFragment_ViewBinding(final com.rennofen.user.mrb.ui.order.fragment.PayPasswordFragment target, View source) {
        this.target = target;
        // Each required lookup throws if its id is missing from source or has the wrong type, so a
        // layout mismatch fails here and not at first use.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.tvPayvalue = Utils.findRequiredViewAsType(source, R.id.tv_payvalue, "field 'tvPayvalue'", TextView.class);
        target.tvBalancevalue = Utils.findRequiredViewAsType(source, R.id.tv_balancevalue, "field 'tvBalancevalue'", TextView.class);
        target.inputPsd = Utils.findRequiredViewAsType(source, R.id.input_psd, "field 'inputPsd'", PayPsdInputView.class);
        View view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
        target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
        // Kept so unbind can detach the listener after target.tvForgetPwd has been cleared.
        this.tvForgetPwdView = view;
        // Rapid repeat taps are dropped by the debouncing listener before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // All lookups read the same source, so binding llMoney after the click setup has no effect
        // on the result.
        target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    }

    @CallSuper
    public void unbind() {
        com.rennofen.user.mrb.ui.order.fragment.PayPasswordFragment target = this.target;
        // Reached when unbind is called a second time.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.titlebar = null;
            target.tvPayvalue = null;
            target.tvBalancevalue = null;
            target.inputPsd = null;
            target.tvForgetPwd = null;
            target.llMoney = null;
            this.tvForgetPwdView.setOnClickListener(null);
            this.tvForgetPwdView = null;
        }
    }
}
