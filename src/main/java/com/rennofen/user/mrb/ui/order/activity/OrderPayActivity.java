/*
 * Payment screen for an order or a reservation: it shows the amount, lets the user pick one of
 * four pay methods and submits through the presenter. obtainData requests the pay types and hands
 * the ids to the presenter, and showOrderPayTypes then reveals the offered rows. After the pay
 * button submits, onOrderPaySuccess branches on the type to WeChat, Alipay, a password dialog or a
 * direct result query. RxBus events carrying the password or the wallet result lead to
 * getPayResult, and showOrderInfo then either opens the success page or shows a toast. The back
 * key and the title-bar back both open the order list with mSelectCode 1.
 */
package com.rennofen.user.mrb.ui.order.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.order.OrderPayContract;
import com.rennofen.user.mrb.entity.order.OrderInfoBean;
import com.rennofen.user.mrb.entity.order.PayRecordAliEntity;
import com.rennofen.user.mrb.entity.order.PayRecordEntity;
import com.rennofen.user.mrb.entity.response.PayTypeEntity;
import com.rennofen.user.mrb.ui.order.fragment.PayPasswordFragment;
import com.rennofen.user.mrb.utils.ErrorMessageUtils;
import com.rennofen.user.mrb.utils.StringFormatUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * Other screens open this one through this path, and extras named like the Autowired fields below
 * are injected into them.
 */
@Route(path = "/order/order_pay")
public class OrderPayActivity extends BaseTopActivity<OrderPayContract.View, OrderPayContract.Presenter>
        implements OrderPayContract.View {


    @BindView(R.id.titlebar)
    CommonTitleBar mTitlebar;
    @BindView(R.id.bt_pay)
    Button mBtPay;
    @BindView(R.id.tv_amount_payable)
    TextView mTvAmountPayable;
    @BindView(R.id.cb_myt)
    CheckBox mCbMyt;
    @BindView(R.id.ll_myt)
    LinearLayout mLlMyt;
    @BindView(R.id.cb_wechat)
    CheckBox mCbWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout mLlWechat;
    @BindView(R.id.cb_ali)
    CheckBox mCbAli;
    @BindView(R.id.ll_ali)
    LinearLayout mLlAli;
    @BindView(R.id.cb_balance)
    CheckBox mCbBalance;
    @BindView(R.id.ll_balance)
    LinearLayout mLlBalance;

    /**
     * Filled from intent extras of the same name; strings are null when the extra is absent.
     */
    @Autowired
    String platformNo;
    /**
     * 0 when the extra is missing; a zero price skips the default method selection and hides the
     * WeChat, Alipay and balance rows.
     */
    @Autowired
    double payPrice;
    /**
     * 订单号
     */
    @Autowired
    String orderNo;

    /**
     * When not blank, the pay button submits a reservation payment instead of an order payment.
     */
    @Autowired
    String reservationNo;

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(mTitlebar);
        // For a nonzero price WeChat (type 1) is preselected, so pay works with no tap on a row;
        // for 0 no type is set here.
        if (payPrice != 0) {
            mCbWechat.setChecked(true);
            getPresenter().setPayType(1);
        }
        // The title-bar back takes the same path as the back key: open the order list, then
        // finish.
        mTitlebar.getLeftTextView().setOnClickListener(new OrderPayBackClickListener(this));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            //监控/拦截/屏蔽返回键
            case KeyEvent.KEYCODE_BACK:
                // Opens the order list with mSelectCode 1 and closes this screen instead of just
                // popping it; returning true consumes the key.
                ARouter.getInstance().build("/project/project_order_list").withInt("mSelectCode",1).navigation();
                finish();
                return true;
            //监控/拦截/屏蔽菜单键
            case KeyEvent.KEYCODE_MENU:
                // The menu key is consumed and does nothing.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void obtainData() {
        showLoadWithConvertor(1);
        // Pay types load asynchronously and arrive in showOrderPayTypes; the ids below are given
        // to the presenter before any payment can be submitted.
        getPresenter().getOrderPayTypes();
        getPresenter().setPlatformNo(platformNo);
        getPresenter().setmOrderNo(orderNo);
        getPresenter().setReservationNo(reservationNo);
        // Shows payPrice formatted by formatYuan; the value is never recomputed on this screen.
        mTvAmountPayable.setText(StringFormatUtils.formatYuan(payPrice));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @NonNull
    @Override
    public OrderPayContract.Presenter createPresenter() {
        return new OrderPayContract.Presenter();
    }

    @OnClick({R.id.bt_pay, R.id.ll_myt, R.id.ll_wechat, R.id.ll_ali, R.id.ll_balance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_pay:
                // Reservation payment runs only when StringUtils.isTrimEmpty(reservationNo) is false. Otherwise the
                // order path runs.
                if(StringUtils.isTrimEmpty(reservationNo)){
                    getPresenter().submitOrderPay();
                }else {
                    getPresenter().submitReservationPay();
                }
                break;
            case R.id.ll_myt:
                // Each row checks only its own box and clears the other three, so exactly one is
                // ticked. The codes are myt 3, WeChat 1, Alipay 2 and balance 4, the same values
                // onOrderPaySuccess switches on.
                mCbMyt.setChecked(true);
                mCbWechat.setChecked(false);
                mCbAli.setChecked(false);
                mCbBalance.setChecked(false);
                getPresenter().setPayType(3);
                break;
            case R.id.ll_wechat:
                mCbMyt.setChecked(false);
                mCbWechat.setChecked(true);
                mCbAli.setChecked(false);
                mCbBalance.setChecked(false);
                getPresenter().setPayType(1);
                break;
            case R.id.ll_ali:
                mCbMyt.setChecked(false);
                mCbWechat.setChecked(false);
                mCbAli.setChecked(true);
                mCbBalance.setChecked(false);
                getPresenter().setPayType(2);
                break;
            case R.id.ll_balance:
                mCbMyt.setChecked(false);
                mCbWechat.setChecked(false);
                mCbAli.setChecked(false);
                mCbBalance.setChecked(true);
                getPresenter().setPayType(4);
                break;
        }
    }

    @Override
    public void showOrderPayTypes(List<PayTypeEntity> list) {
        // A null or empty list counts as a load failure.
        if (CollectionUtils.isEmpty(list)) {
            showLoadWithConvertor(2);
            ToastUtils.showShort("支付方式获取失败！");
        } else {
            showLoadWithConvertor(4);
            // Null entries are skipped, and only types 2, 1 and 4 make a row visible. The myt row
            // is never changed here, and other types are ignored.
            for (PayTypeEntity type : list) {
                if (type == null) {
                    continue;
                }
                switch (type.getType()) {
                    case 2:
                        mLlAli.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        mLlWechat.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        mLlBalance.setVisibility(View.VISIBLE);
                        break;
                }
            }
            // A free order hides the three rows even if the server offered them; for example,
            // payPrice 0.0 with types [1, 2] leaves both rows gone.
            if (payPrice == 0) {
                mLlWechat.setVisibility(View.GONE);
                mLlAli.setVisibility(View.GONE);
                mLlBalance.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onOrderPaySuccess(int type, Object entity) {
        // The entity's class depends on type: PayRecordEntity for 1 and PayRecordAliEntity for 2,
        // so a mismatched entity throws ClassCastException.
        switch (type) {
            case 3:
                // The dialog tag TAG_MYT_PAY matches onMytPay's subscription, which passes the
                // entered password on to payMyt.
                PayPasswordFragment.newInstance(0d, 0d, "TAG_MYT_PAY")
                        .show(getSupportFragmentManager());
                break;
            case 1:
                // The out-trade number is stored on the presenter before WeChat is launched.
                getPresenter().setOutTradeNo(((PayRecordEntity) entity).getOutTradeNo());
                getPresenter().toWechatPay(((PayRecordEntity) entity));
                break;
            case 2:
                getPresenter().setOutTradeNo(((PayRecordAliEntity) entity).getOutTradeNo());
                getPresenter().toAliPay(((PayRecordAliEntity) entity));
                break;
            case 4:
                // Balance payments and any unknown type go straight to querying the result.
                getPresenter().getPayResult();
                break;
            default:
                getPresenter().getPayResult();
                break;
        }
    }


    @Override
    public void showOrderInfo(OrderInfoBean info) {
        //支付成功

        if (info != null && info.getPayState() == 1) {
            // Both broadcasts carry "1" and go out before navigation, so their listeners run
            // before the success page opens.
            RxBus.get().post("BUS_TAG_APPOINTMENT_REFLUSH", "1");
            RxBus.get().post("BUS_ORDER_COUPON_RECEIVE_SUCCESS", "1");
            ARouter.getInstance().build("/order/paySuccess")
                    .withSerializable("orderInfoBean", info).withString("orderNo", orderNo).navigation(this);
            finish();
        } else {
            showToast("支付失败");
        }

    }

    @Subscribe(
            tags = {
                    @Tag("TAG_MYT_PAY")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onMytPay(String password) {
        getPresenter().payMyt(password);
    }

    /**
     * 支付结果
     */
    @Subscribe(
            tags = {
                    @Tag("BUS_TAG_PAY_RESULT")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onPayResult(String message) {
        // -1 is the default, so a message that parseResult cannot read is treated as a failure.
        int errCode = ErrorMessageUtils.parseResult(message, -1);
        if (errCode == 0) {
            // Code 0 only means the wallet returned success; the paid state is confirmed through
            // getPayResult and showOrderInfo.
            getPresenter().getPayResult();
        } else if (errCode == -1) {
            showToast("支付失败");
        } else if (errCode == -2) {
            // On cancel it opens the order list but, unlike the back key, does not finish this
            // activity; codes other than 0, -1 and -2 do nothing.
            showToast("取消支付");
            ARouter.getInstance().build("/project/project_order_list").withInt("mSelectCode",1).navigation();
        }
    }

}
