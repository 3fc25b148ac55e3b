/*
 * Fetches a sign string from the backend on the service's worker thread and stores it for the IM
 * layer. startObtainTxSign is the entry point. onHandleIntent logs, then sends the obtainTxSign
 * request through ApiHelper with a callback. On a successful response the callback saves
 * model.getData() through UserSessionUtils and then calls ImManager.updateSign(), in that order.
 * Errors, start and completion are ignored, so a failed request leaves the stored sign unchanged.
 */
package com.rennofen.user.mrb.ui.msg;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.ui.newmsg.manager.ImManager;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.blankj.utilcode.util.LogUtils;

import io.reactivex.disposables.Disposable;

public class ObtainTxSignService extends IntentService {
    public ObtainTxSignService() {
        // The worker-thread name passed to IntentService matches the log tag used below.
        super("TXManager");
    }

    /**
     * Each call queues one more intent, and each queued intent triggers a separate request.
     */
    public static void startObtainTxSign(Context context) {
        Intent intent = new Intent(context, ObtainTxSignService.class);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        LogUtils.dTag("TXManager", "ObtainTxSignService");
        HttpCallback<BaseModel<String>> subscriber = new HttpCallback<BaseModel<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {

            }

            @Override
            public void onNext(BaseModel<String> model) {
                LogUtils.dTag("TXManager", "sign obtained");
                UserSessionUtils.saveTxSign(model.getData());
                ImManager.getInstance().updateSign();
            }

            @Override
            public void start(Disposable d) {

            }
        };
        ApiHelper.getInstance()
                .request(ApiHelper.getService().obtainTxSign(), subscriber);

    }
}
