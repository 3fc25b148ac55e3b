/*
 * Second step of a phone-number change: the user types a new number, requests an SMS code for it,
 * and confirms. getSmsCode asks for the code, and on success startCountdown locks the code button
 * for a 120-second countdown. next posts the new number and its code to updateMobile, together
 * with oldCode received as a route extra. On success the IM connection and stored session are
 * dropped, all activities are finished and MainActivity is started. Both requests show a
 * WaitDialog from start until error or completion.
 */
package com.rennofen.user.mrb.ui.mine.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.ui.main.act.MainActivity;
import com.rennofen.user.mrb.ui.newmsg.manager.ImManager;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kongzue.dialog.v2.WaitDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

@Route(path = "/mine/update_phone_new_phone")
public class UpdatePhoneNewPhoneActivity extends BaseTopActivity {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_mobile_ts)
    AppCompatTextView tvMobileTs;
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.tv_pwd_ts)
    AppCompatTextView tvPwdTs;
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    @BindView(R.id.get_verification_code)
    AppCompatTextView getVerificationCode;
    @BindView(R.id.bt_sure)
    AppCompatButton btSure;

    /**
     * Set from the intent extra "oldCode" before use and sent as verifyCode in next; it stays null
     * if the caller passed no such extra.
     */
    @Autowired
    public String oldCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_phone_new_phone;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);

    }

    @Override
    public void obtainData() {

    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    @OnClick({R.id.get_verification_code, R.id.bt_sure})
    public void onClick(View view) {
        // Rapid repeated taps on the same view are dropped here, on top of the debouncing listener
        // that delivers the click.
        if (UtilcodeExtras.isFastDoubleClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.get_verification_code:
                // The number is only trimmed, not checked, before the request. Focus moves to the
                // code field at once, without waiting for the reply.
                getSmsCode(etPhone.getText().toString().trim());
                etCode.requestFocus();
                break;
            case R.id.bt_sure:
                next();
                break;
        }
    }

    private void next() {
        // The code is not trimmed, so input of only spaces passes the emptiness check and is sent
        // as typed. An empty code shows a toast and sends nothing.
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast("\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
        } else {
            String phone = etPhone.getText().toString().trim();
            // Request body for updateMobile: confirmCode is the code typed for the new number,
            // newMobile is the trimmed number, and verifyCode is the oldCode extra.
            ArrayMap<String,Object> arrayMap = new ArrayMap<>();
            arrayMap.put("confirmCode",code);
            arrayMap.put("newMobile",phone);
            arrayMap.put("verifyCode",oldCode);
            ApiHelper.getClient().execute(ApiHelper.getService().updateMobile(arrayMap), getLifecycleProvider(), new HttpCallback<BaseModel<Boolean>>() {
                @Override
                public void start(Disposable disposable) {
                    WaitDialog.show(UpdatePhoneNewPhoneActivity.this, "\u9a8c\u8bc1\u4e2d");
                }

                @Override
                public void onNext(BaseModel<Boolean> baseModel) {
                    showToast("\u4fee\u6539\u6210\u529f");
                    // IM logout and clearing the stored session come before every activity is
                    // finished. MainActivity is then started from this activity's context with
                    // forward transition animations.
                    ImManager.getInstance().logout();
                    UserSessionUtils.clearAll();
                    ActivityUtils.finishAllActivities();
                    ActivityUtils.startActivity(getContextActivity(), MainActivity.class, R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    // Error and completion both call WaitDialog.dismiss, matching the WaitDialog.show call made in start.
                    WaitDialog.dismiss();
                    showToast(throwable.message);
                }


                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }
    }

    public void getSmsCode(String phone) {
        ApiHelper.getClient().execute(ApiHelper.getService().sendSmsCode(phone), getLifecycleProvider(), new HttpCallback<BaseModel>() {
            @Override
            public void start(Disposable disposable) {
                WaitDialog.show(UpdatePhoneNewPhoneActivity.this, "\u53d1\u9001\u4e2d");

            }

            @Override
            public void onNext(BaseModel baseModel) {
                // The countdown starts only after the server accepts the send. On error the button
                // stays enabled, so the user can retry at once.
                startCountdown();
                showToast("\u9a8c\u8bc1\u7801\u5df2\u4e0b\u53d1\uff0c\u8bf7\u6ce8\u610f\u67e5\u6536");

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

    public void startCountdown() {
        // interval emits 0, 1, 2… one second apart, starting immediately, and take(120) stops
        // after 120 values. 119 - n turns each value into seconds left: 119 at once, 60 after 59
        // s, and 0 after 119 s, then onComplete.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(120).map(new Function<Long, Long>() {
            @Override
            public Long apply(@NonNull Long aLong) throws Exception {
                return 119 - aLong;
            }
        }).compose(getLifecycleProvider().bindToLifecycle()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The button is disabled as soon as the subscription begins, before the
                        // first tick, so another send cannot be triggered during the countdown.
                        changeCodeView(false);
                    }

                    @Override
                    public void onNext(@NonNull Long aLong) {
                        setCountdownTime(aLong);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Error and completion both re-enable the button and restore its label.
                        changeCodeView(true);
                    }

                    @Override
                    public void onComplete() {
                        changeCodeView(true);
                    }
                });
    }

    /**
     * Disabling keeps whatever text is shown; only enabling resets the label to the default
     * string.
     */
    public void changeCodeView(boolean enable) {
        getVerificationCode.setEnabled(enable);
        if (enable) {
            getVerificationCode.setText(R.string.login_get_verification_code);
        }
    }


    public void setCountdownTime(long time) {
        // login_mobile_time is formatted with the seconds left, for example 119 on the first tick.
        getVerificationCode.setText(getString(R.string.login_mobile_time, time));
    }

}
