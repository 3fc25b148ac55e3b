/*
 * Shows a bottom-sheet style dialog that asks for a payment password. A newInstance factory puts
 * the amounts and an event tag into the arguments. initData reads them, shows or hides the amount
 * row, and opens the keyboard on the password box. When PayPsdInputView reports a complete entry,
 * the password is posted on RxBus under eventTag and the dialog closes. Forget-password clicks
 * pass through ClickAspect's around advice before reaching onClick_aroundBody0.
 */
package com.rennofen.user.mrb.ui.order.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.user.core.view.fragment.BaseDialogFragment;
import com.rennofen.user.core.view.fragment.LoadRefreshDialogFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.widgets.PayPsdInputView;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.KeyboardUtils;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.rennofen.user.mrb.utils.StringFormatUtils;

public class PayPasswordFragment extends LoadRefreshDialogFragment {
    /**
     * Set once in the static block. onClick uses it to build each join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_payvalue)
    TextView tvPayvalue;
    @BindView(R.id.tv_balancevalue)
    TextView tvBalancevalue;
    @BindView(R.id.input_psd)
    PayPsdInputView inputPsd;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    /**
     * Starts false. initData replaces it with the value from the arguments, which decides whether
     * the amount row is shown.
     */
    private boolean hasInfo;
    private double payPrice;
    private double useablePrice;
    /**
     * RxBus tag for the entered password. Bundle.getString gives null here when the fragment comes
     * from the two-argument or no-argument factory.
     */
    private String eventTag;

    public PayPasswordFragment() {
        this.hasInfo = false;
    }

    /**
     * hasInfo is true, so initData shows the amount row with payPrice.
     */
    public static PayPasswordFragment newInstance(double payPrice, double useablePrice, String eventTag) {
        PayPasswordFragment fragment = new PayPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("payPrice", payPrice);
        bundle.putDouble("useablePrice", useablePrice);
        bundle.putBoolean("hasInfo", true);
        bundle.putString("eventTag", eventTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static PayPasswordFragment newInstance(double payPrice, double useablePrice) {
        PayPasswordFragment fragment = new PayPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putDouble("payPrice", payPrice);
        bundle.putDouble("useablePrice", useablePrice);
        bundle.putBoolean("hasInfo", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * No amounts are stored. getDouble then yields 0.0 for both prices, and initData hides the
     * amount row.
     */
    public static PayPasswordFragment newInstance() {
        PayPasswordFragment fragment = new PayPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("hasInfo", false);
        fragment.setArguments(bundle);
        return fragment;
    }

    public int getLayoutId() {
        // Sets the soft-input mode on both the dialog window and the activity window.
        // ADJUST_RESIZE shrinks the window above the keyboard, and STATE_HIDDEN stops the keyboard
        // opening on its own; initData opens it explicitly. getDialog() must already be non-null
        // when this runs.
        this.getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return R.layout.fragment_paypassword;
    }

    public void initView(@Nullable Bundle savedInstanceState) {
        this.setTitleBar(this.titlebar);
        // Only inputFinished acts. The compare callbacks do nothing here.
        this.inputPsd.setComparePassword(new PayPsdInputView.onPasswordListener() {
            public void onDifference(String oldPsd, String newPsd) {
            }

            public void onEqual(String password) {
            }

            // Hides the keyboard, posts the full password string to subscribers of eventTag, then
            // closes the dialog.
            public void inputFinished(String inputPsd) {
                KeyboardUtils.hideSoftInputByToggle(PayPasswordFragment.this.getContextActivity());
                RxBus.get().post(PayPasswordFragment.this.eventTag, inputPsd);
                PayPasswordFragment.this.dismiss();
            }
        });
        // Closing by any other path also hides the keyboard, so it does not stay open over the
        // activity.
        this.setOnDismissListener(new BaseDialogFragment.OnDismissListener() {
            public void onDismiss(Bundle bundle) {
                KeyboardUtils.hideSoftInputByToggle(PayPasswordFragment.this.getContextActivity());
            }
        });
    }

    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = this.getArguments();
        // Without arguments the dialog closes at once, and the fields keep their defaults.
        if (bundle == null) {
            this.dismiss();
        } else {
            this.hasInfo = bundle.getBoolean("hasInfo");
            this.payPrice = bundle.getDouble("payPrice");
            this.useablePrice = bundle.getDouble("useablePrice");
            this.eventTag = bundle.getString("eventTag");
            if (this.hasInfo) {
                this.llMoney.setVisibility(View.VISIBLE);
                // The formatted payPrice fills the pay_value format string. For example, 12.5
                // passes through StringFormatUtils.formatPrice before it is inserted.
                this.tvPayvalue.setText(this.getString(R.string.pay_value, StringFormatUtils.formatPrice(this.payPrice)));
            } else {
                // INVISIBLE rather than GONE keeps the row's space, so the dialog keeps the same
                // height in both modes.
                this.llMoney.setVisibility(View.INVISIBLE);
            }

            // Opens the keyboard and moves focus to the password box, so typing goes straight into
            // it.
            KeyboardUtils.showSoftInput(this.getContextActivity());
            this.inputPsd.setFocusable(true);
            this.inputPsd.setFocusableInTouchMode(true);
            this.inputPsd.requestFocus();
            this.inputPsd.findFocus();
        }

    }

    @NonNull
    public MvpPresenter createPresenter() {
        // A plain presenter with no presentation logic of its own.
        return new MvpBasePresenter();
    }

    // Woven by AspectJ: the body runs through the aspect's around advice.
    @OnClick({R.id.tv_forget_pwd})
    public void onClick(View view) {
        try {
            // The join point records this fragment as both this and target, and the clicked view
            // as the argument. The state array's order must match the casts in
            // PayPasswordFragment$AjcClosure1.run.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The aspect receives the closure. If it proceeds, run calls onClick_aroundBody0 with
            // the captured state.
            aspect.aroundClick(new PayPasswordFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Passes on whatever the advice threw, including checked throwables, without declaring
            // them.
            throw rethrow(thrown);
        }
    }

    static final void onClick_aroundBody0(PayPasswordFragment fragment, View view, JoinPoint joinPoint) {
    }

    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    /**
     * The cast to T is unchecked because of erasure, so any Throwable is thrown unchanged. The
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs once at class load, before any onClick, to describe the execution signature of
        // onClick(View) for its join points.
        Factory factory = new Factory("PayPasswordFragment.java", PayPasswordFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.order.fragment.PayPasswordFragment", "android.view.View", "view", "", "void"), 165);
    }
}
