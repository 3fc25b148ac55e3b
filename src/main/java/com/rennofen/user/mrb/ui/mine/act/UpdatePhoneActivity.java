/*
 * First step of changing the bound phone number: it shows the current number masked, sends an SMS
 * code to it on request with a countdown on the button, and on confirm routes to the new-number
 * page carrying the typed code as oldCode. getSmsCode sends the mobile value that obtainData
 * stores, and the countdown is bound to the activity lifecycle.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kongzue.dialog.v2.WaitDialog;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.response.MemberInfoEntity;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.rennofen.user.mrb.utils.UtilcodeExtras;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 更换手机号第一步：向当前手机号发送验证码，输入后进入新手机号页面（oldCode 随路由带过去，
 * 与新手机号的验证码一起提交）。
 */
@Route(path = "/mine/update_phone")
public class UpdatePhoneActivity extends BaseTopActivity implements View.OnClickListener {

    TextView tvMobile;
    EditText etCode;
    TextView getVerificationCode;
    private String mobile;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_phone;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar((CommonTitleBar) findViewById(R.id.titlebar));
        tvMobile = findViewById(R.id.tv_mobile);
        etCode = findViewById(R.id.et_code);
        getVerificationCode = findViewById(R.id.get_verification_code);
        getVerificationCode.setOnClickListener(this);
        findViewById(R.id.bt_sure).setOnClickListener(this);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void obtainData() {
        MemberInfoEntity info = UserSessionUtils.getMemberInfo();
        // The member info number is used when present and non-empty, otherwise the session's
        // stored mobile; the null check below covers the case where neither gives one.
        mobile = info != null && !TextUtils.isEmpty(info.getMobile()) ? info.getMobile() : UserSessionUtils.getMobile();
        // Only an 11-character number is masked: "12345678901" becomes "123****8901" (first three,
        // four stars, from index 7 on); any other value is shown as is.
        if (mobile != null && mobile.length() == 11) {
            tvMobile.setText(mobile.substring(0, 3) + "****" + mobile.substring(7));
        } else {
            tvMobile.setText(mobile);
        }
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    @Override
    public void onClick(View view) {
        // Repeated taps on the same view within the helper's window are dropped before any action.
        if (UtilcodeExtras.isFastDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.get_verification_code:
                getSmsCode();
                // Focus moves to the code field as soon as the request is fired, not after it
                // succeeds.
                etCode.requestFocus();
                break;
            case R.id.bt_sure:
                // The input is trimmed first, so a code of only spaces counts as empty.
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                // Only emptiness is checked here; the code is carried unchanged to the new-number
                // page under the key oldCode.
                ARouter.getInstance().build("/mine/update_phone_new_phone").withString("oldCode", code).navigation();
                break;
            default:
                break;
        }
    }

    private void getSmsCode() {
        // The wait dialog opens in start and closes in onError or onCompleted; the countdown
        // starts only in onNext, so a failed send leaves the button usable.
        ApiHelper.getClient().execute(ApiHelper.getService().sendSmsCode(mobile), getLifecycleProvider(), new HttpCallback<BaseModel>() {
            @Override
            public void start(Disposable disposable) {
                WaitDialog.show(UpdatePhoneActivity.this, "发送中");
            }

            @Override
            public void onNext(BaseModel baseModel) {
                startCountdown();
                showToast("验证码已下发，请注意查收");
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                WaitDialog.dismiss();
                showToast(throwable.message);
            }

            @Override
            public void onCompleted() {
                WaitDialog.dismiss();
            }
        });
    }

    /** 120 秒倒计时，结束后恢复“获取验证码”。 */
    private void startCountdown() {
        // Disabling the button blocks another send while the countdown runs.
        getVerificationCode.setEnabled(false);
        // interval emits 0, 1, 2 and so on each second, starting at once; take(120) keeps ticks 0
        // to 119 and 119 - tick turns them into 119 down to 0, so the label reads 119 first and 0
        // about 119 seconds later, then completion restores the button. observeOn brings the ticks
        // to the main thread, since interval emits on a background scheduler and the view must be
        // touched on the main thread.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(120).map(tick -> 119 - tick)
                .compose(getLifecycleProvider().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(left -> getVerificationCode.setText(getString(R.string.login_mobile_time, left)),
                        e -> resetCodeView(), this::resetCodeView);
    }

    /**
     * Runs on both normal completion and error of the countdown, turning the button back on with
     * its original label.
     */
    private void resetCodeView() {
        getVerificationCode.setEnabled(true);
        getVerificationCode.setText(R.string.login_get_verification_code);
    }
}
