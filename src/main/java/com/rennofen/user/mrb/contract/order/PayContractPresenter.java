/*
 * Abstract presenter base that starts WeChat or Alipay payment for an activity view. attachView
 * creates and registers the WeChat API handle, so toWechatPay works only after attachView has run.
 * toWechatPay copies the fields of a payment record into a PayReq and hands it to the WeChat app.
 * toAliPay runs the blocking Alipay SDK call on an io thread, then on the main thread shows a
 * toast and either asks the subclass to query the result through getPayResult or opens the order
 * list.
 */
package com.rennofen.user.mrb.contract.order;

import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.view.mvp.ActivityView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.AliPayResult;
import com.rennofen.user.mrb.entity.order.PayRecordAliEntity;
import com.rennofen.user.mrb.entity.order.PayRecordEntity;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 支付公共类
 */

public abstract class PayContractPresenter<V extends ActivityView> extends ViewTypePresenter<V> {

    /**
     * Stays null until attachView runs, so calling toWechatPay before that throws a
     * NullPointerException.
     */
    IWXAPI api;

    @Override
    public void attachView(V view) {
        super.attachView(view);
        // A new handle is built from the view's activity on every attach, replacing any earlier
        // one.
        api = WXAPIFactory.createWXAPI(getView().getContextActivity(), "YOUR_WECHAT_APP_ID");
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 微信支付
     */
    public void toWechatPay(PayRecordEntity model) {
        // A null record ends the call silently: nothing is sent and the user gets no feedback.
        if (model == null) {
            return;
        }
        // Every field except extData is copied from the record as it stands; nothing is computed
        // or checked here.
        PayReq request = new PayReq();
        request.appId = model.getAppId();
        request.partnerId = model.getPartnerId();
        request.prepayId = model.getPrepayId();
        request.nonceStr = model.getNonceStr();
        request.timeStamp = model.getTimeStamp();
        request.packageValue = model.getPackageValue();
        request.sign = model.getSign();
        request.extData = "MRB extData";
        // sendReq only hands the request over, so the payment outcome is not seen in this method.
        // The log line below records only that the call was made.
        api.sendReq(request);
        LogUtils.e("toWechatPay 正常调起微信支付");
    }

    /**
     * 支付宝支付
     */
    public void toAliPay(PayRecordAliEntity model) {
        if (model == null)
            return;

        // 在io线程调起支付
        Observable.just(model.getAlipay()).compose(getView().getLifecycleProvider().bindToLifecycle()).observeOn(Schedulers.io()).map(new Function<String, Map<String, String>>() {
            @Override
            public Map<String, String> apply(String s) throws Exception {
                // payV2 blocks until the user leaves Alipay, which is why this map runs after
                // observeOn(Schedulers.io()) and not on the main thread.
                PayTask alipay = new PayTask(getView().getContextActivity());
                Map<String, String> result = alipay.payV2(s, true);
                LogUtils.e("toAliPay 正常调起支付宝支付");
                return result;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Map<String, String>>() {
            @Override
            public void accept(Map<String, String> result) {
                // A null or empty map is handled like an error: a failure toast, with no query and
                // no navigation.
                if (result == null || result.size() == 0) {
                    if (getView() != null) {
                        getView().showToast(getView().getContextActivity().getResources().getString(R.string.pay_fail));
                    }
                    return;
                }
                // Only the wrapper's memo is used, for the log. resultStatus is read straight from
                // the raw map.
                AliPayResult aliPayResult = new AliPayResult(result);
                String resultInfo = aliPayResult.getResult();// 同步返回需要验证的信息
                String resultStatus = result.get("resultStatus");
                LogUtils.e("toAliPay resultStatus " + resultStatus + " " + aliPayResult.getMemo());
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 查询
                    getPayResult();
                    // getPayResult runs before the toast. The null check guards against a view
                    // detached while Alipay was open.
                    if (getView() != null) {
                        getView().showToast(getView().getContextActivity().getResources().getString(R.string.pay_success));
                    }
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    if (getView() != null) {
                        getView().showToast(getView().getContextActivity().getResources().getString(R.string.pay_cancel));
                    }
                    // Any status other than "9000" gets the cancel toast and opens the order list
                    // with mSelectCode 1. The navigation happens even when the view is gone.
                    ARouter.getInstance().build("/project/project_order_list").withInt("mSelectCode", 1).navigation();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Exceptions thrown by payV2 arrive here and get the same failure toast as an
                // empty result.
                LogUtils.e("toAliPay error " + throwable);
                if (getView() != null) {
                    getView().showToast(getView().getContextActivity().getResources().getString(R.string.pay_fail));
                }
            }
        });
    }

    /**
     * Subclass hook, called only when resultStatus is "9000".
     */
    public abstract void getPayResult();
}
