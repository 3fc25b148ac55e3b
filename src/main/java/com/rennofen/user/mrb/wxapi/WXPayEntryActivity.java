/*
 * Receives WeChat's payment result. The activity hands its launching intent to
 * IWXAPI.handleIntent, and the SDK then calls onResp. A pay response is posted on RxBus under
 * BUS_TAG_PAY_RESULT as its error code in text form. The activity closes after any response.
 */
package com.rennofen.user.mrb.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hwangjr.rxbus.RxBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果回调：微信客户端支付完成后打开本页（包名下的 wxapi.WXPayEntryActivity），
 * 结果码经 "BUS_TAG_PAY_RESULT" 交给支付页（0 成功，-1 失败，-2 取消）。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same app id as PayContractPresenter registers.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when an existing instance receives a later result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Subscribers on this tag receive the code as a String, for example "0", not as an
            // int.
            RxBus.get().post("BUS_TAG_PAY_RESULT", String.valueOf(resp.errCode));
        }
        // Finishing on every response, pay or not, closes this screen as soon as the SDK answers.
        finish();
    }
}
