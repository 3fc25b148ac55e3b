/*
 * Screen that either changes a password or registers an account, chosen by activityType, which
 * routing fills before the views are set up. The user enters a phone number, requests an SMS code,
 * types a new password twice and confirms. Clicks on the four bound controls go through onClick,
 * which hands a closure to ClickAspect so that onClickBody does the work after a repeat-click
 * check. A code request that succeeds starts a 120-second countdown that disables the code button,
 * and submit validates the fields before updatePwd sends them to the update or register endpoint
 * through ApiHelper. Both requests show a wait dialog while pending and toast the result.
 */
package com.rennofen.user.mrb.ui.login.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.activity.BaseActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.utils.PasswordUtils;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kongzue.dialog.v2.WaitDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

@Route(path = "/login/update_pwd")
public class UpdatePwdActivity extends BaseActivity {
    /**
     * Mode values for activityType; every check compares with ACTIVITY_UPDATE, so any value other
     * than ACTIVITY_UPDATE behaves as registration.
     */
    public static final int ACTIVITY_UPDATE = 0;
    public static final int ACTIVITY_REGISTER = 1;
    /**
     * Static description of onClick's execution, shared by every click and used by onClick to
     * build each join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Filled from the intent by the ARouter injector; it stays ACTIVITY_UPDATE when the extra is
     * missing.
     */
    @Autowired
    public int activityType = ACTIVITY_UPDATE;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    @BindView(R.id.get_verification_code)
    AppCompatTextView getVerificationCode;
    @BindView(R.id.et_new_pwd)
    AppCompatEditText etNewPwd;
    @BindView(R.id.tv_sure_pwd)
    AppCompatTextView tvSurePwd;
    @BindView(R.id.er_sure_pwd)
    AppCompatEditText erSurePwd;
    @BindView(R.id.bt_sure)
    AppCompatButton btSure;
    @BindView(R.id.iv_new_eye)
    ImageView ivNewEye;
    @BindView(R.id.iv_sure_eye)
    ImageView ivSureEye;
    /**
     * The invitation code row, its input and its divider are shown only in registration mode.
     */
    @BindView(R.id.ll_invitationCode)
    LinearLayout ll_invitationCode;
    @BindView(R.id.er_invitationCode)
    AppCompatEditText er_invitationCode;
    @BindView(R.id.line_invitationCode)
    View line_invitationCode;

    static {
        // Runs at class load, so onClickStaticPart is set before any click can reach onClick.
        initJoinPoints();
    }

    /**
     * 创建 onClick 方法执行的静态连接点
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("UpdatePwdActivity.java", UpdatePwdActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.login.act.UpdatePwdActivity",
                        "android.view.View", "view", "", "void"), 130);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        titleBar.setListener((view, action, tag) -> {
            // Action code 1 from the title bar closes the screen; other actions are ignored.
            if (action == 1) {
                finish();
            }
        });
        titleBar.getCenterTextView().setText(activityType == ACTIVITY_UPDATE ? "修改密码" : "注册");
        // Builds the password hint in two parts; the second part carries the length and character
        // rules at font size 11.
        SpanUtils.with(etNewPwd)
                .append("请输入密码")
                .append("（8-20位、包含大小写字母、数字）")
                .setFontSize(11, true);

        if (activityType == ACTIVITY_UPDATE) {
            ll_invitationCode.setVisibility(View.GONE);
            line_invitationCode.setVisibility(View.GONE);
        } else {
            ll_invitationCode.setVisibility(View.VISIBLE);
            line_invitationCode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void obtainData() {
        // Each toggle flips its field's current mode and sets the matching eye icon, so calling
        // both once at start puts each field in the mode opposite to the layout's and brings the
        // icons in line.
        updateNewEye();
        updateSureEye();

    }


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }


    /**
     * 点击处理，经切面的环绕通知调用
     */
    static final void onClickBody(UpdatePwdActivity activity, View view, JoinPoint point) {
        // Drops the click when UtilcodeExtras.isFastDoubleClick reports a repeat for this view id.
        if (UtilcodeExtras.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.get_verification_code:
                String mobile = activity.etPhone.getText().toString().trim();
                // checkMobile shows its own toast, so an invalid number ends here; on success the
                // request runs asynchronously while focus moves to the code field.
                if (activity.checkMobile(mobile)) {
                    activity.getSmsCode(mobile);
                    activity.etCode.requestFocus();
                }
                break;
            case R.id.iv_new_eye:
                activity.updateNewEye();
                break;
            case R.id.iv_sure_eye:
                activity.updateSureEye();
                break;
            case R.id.bt_sure:
                activity.submit();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.bt_sure, R.id.get_verification_code, R.id.iv_new_eye, R.id.iv_sure_eye})
    public void onClick(View view) {
        try {
            // Packs the activity, view and join point at indexes 0 to 2, the order
            // OnClickClosure.run reads them in.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundClick(new UpdatePwdActivity$OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow passes any Throwable, checked ones included, out unchanged and always
            // throws; the throw keyword only lets this statement end the method for Java's flow
            // checks.
            throw rethrow(throwable);
        }
    }

    /**
     * 更新新密码显示状态
     */
    private void updateNewEye() {
        // Plain-text mode uses HideReturnsTransformationMethod, so a field that is not in password
        // mode goes back to password mode on the next call.
        if (etNewPwd.getTransformationMethod() instanceof PasswordTransformationMethod) {
            ivNewEye.setBackgroundResource(R.mipmap.icon_eye_open);
            etNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ivNewEye.setBackgroundResource(R.mipmap.icon_eye_close);
            etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        //定位选中的最后一位
        etNewPwd.setSelection(etNewPwd.getText().length());
    }

    /**
     * 更新确认密码显示状态
     */
    private void updateSureEye() {
        if (erSurePwd.getTransformationMethod() instanceof PasswordTransformationMethod) {
            ivSureEye.setBackgroundResource(R.mipmap.icon_eye_open);
            erSurePwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ivSureEye.setBackgroundResource(R.mipmap.icon_eye_close);
            erSurePwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        //定位选中的最后一位
        erSurePwd.setSelection(erSurePwd.getText().length());
    }

    /**
     * 确定
     */
    private void submit() {
        // Only the phone number is trimmed; spaces in the code and in the passwords count as
        // characters.
        String mobile = etPhone.getText().toString().trim();
        String code = etCode.getText().toString();
        String password = etNewPwd.getText().toString();
        String verifyPwd = erSurePwd.getText().toString();
        // Checks run in field order and stop at the first failure, so each attempt shows at most
        // one toast.
        if (!checkMobile(mobile)) {
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        // Only a minimum length is enforced here: "abcdefg" (7 characters) is rejected, while any
        // 8-character text passes this step.
        if (password.length() < 8) {
            showToast("请输入8位密码");
            return;
        }

        if (TextUtils.isEmpty(verifyPwd)) {
            showToast("请输入确认密码");
            return;
        }
        if (!verifyPwd.equals(password)) {
            showToast("请输入相同的密码");
            return;
        }

        updatePwd(mobile, code, password, verifyPwd);
    }

    /**
     * Both passwords go through PasswordUtils.encrypt; mobile and smsCode are sent as typed.
     */
    private void updatePwd(String mobile, String smsCode, String password, String verifyPwd) {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("mobile", mobile);
        map.put("password", PasswordUtils.encrypt(password));
        map.put("smsCode", smsCode);
        map.put("verifyPwd", PasswordUtils.encrypt(verifyPwd));
        // The invitation code is added only when it is non-blank after trimming, whatever the
        // mode.
        if (!er_invitationCode.getText().toString().trim().equals("")) {
            map.put("invitationCode", er_invitationCode.getText().toString().trim());
        }
        // activityType picks the endpoint: ACTIVITY_UPDATE calls updatePassword, and any other
        // value calls register.
        Observable<BaseModel> observable = activityType == ACTIVITY_UPDATE
                ? ApiHelper.getService().updatePassword(map)
                : ApiHelper.getService().register(map);
        // The request is tied to the activity's lifecycle provider; start shows the wait dialog,
        // and onError or onCompleted dismisses it.
        ApiHelper.getClient().request(observable, getLifecycleProvider(),
                new HttpCallback<BaseModel>() {
                    @Override
                    public void start(Disposable disposable) {
                        WaitDialog.show(UpdatePwdActivity.this, "请稍等");
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        if (activityType == ACTIVITY_UPDATE)
                            showToast("修改成功");
                        else
                            showToast("注册成功");
                        // A successful request closes the screen right after the toast.
                        finish();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        showToast(e.message);
                        WaitDialog.dismiss();
                    }

                    @Override
                    public void onCompleted() {
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * 获取验证码
     */
    public void getSmsCode(String mobile) {
        // The number is checked again, so a direct call with a bad number shows a toast and sends
        // nothing.
        if (!checkMobile(mobile)) {
            return;
        }
        Observable<BaseModel> observable = activityType == ACTIVITY_UPDATE ?
                ApiHelper.getService().getUpdateSmsCode(mobile) : ApiHelper.getService().getRegisterSmsCode(mobile);
        ApiHelper.getClient().request(observable, getLifecycleProvider(),
                new HttpCallback<BaseModel>() {
                    @Override
                    public void start(Disposable d) {
                        WaitDialog.show(UpdatePwdActivity.this, "发送中");
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // The countdown starts only after the server accepts the request; a
                        // failure leaves the code button enabled.
                        startCountdown();
                        showToast("验证码已下发，请注意查收");
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        WaitDialog.dismiss();
                        showToast(e.message);
                    }

                    @Override
                    public void onCompleted() {
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * 两分钟倒计时
     */
    public void startCountdown() {
        // interval(0, 1, SECONDS) emits 0, 1, 2 and so on, the first value at once; take(120)
        // stops after 120 values, and the map turns each into remaining seconds, 119 for tick 0
        // down to 0 for tick 119.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(120)
                .map(time -> 119 - time)
                .compose(getLifecycleProvider().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disables the code button before the first tick so no second request can
                        // start; onComplete or onError enables it again.
                        changeCodeView(false);
                    }

                    @Override
                    public void onNext(@NonNull Long time) {
                        setCountdownTime(time);
                    }

                    @Override
                    public void onError(Throwable e) {
                        changeCodeView(true);
                    }

                    @Override
                    public void onComplete() {
                        changeCodeView(true);
                    }
                });
    }

    /**
     * 设置按钮可用
     */
    public void changeCodeView(boolean enable) {
        // Disabling keeps the countdown text; only re-enabling resets the label.
        getVerificationCode.setEnabled(enable);
        if (enable) {
            getVerificationCode.setText(R.string.login_get_verification_code);
        }
    }

    /**
     * 设置倒计时文案
     */
    public void setCountdownTime(long time) {
        // Formats the remaining seconds with the login_mobile_time string; 60 seconds into the
        // countdown the value is 119 - 60 = 59.
        getVerificationCode.setText(getString(R.string.login_mobile_time, time));
    }

    /**
     * 检测手机号
     */
    public boolean checkMobile(String phone) {
        // Blank or whitespace-only input gets the input prompt; any other input must pass
        // RegexUtils.isMobileSimple, and each failure shows its own toast.
        if (StringUtils.isTrimEmpty(phone)) {
            showToast(StringUtils.getString(R.string.login_mobile_input));
            return false;
        } else if (!RegexUtils.isMobileSimple(phone)) {
            showToast(StringUtils.getString(R.string.login_mobile_errorinput));
            return false;
        }
        return true;
    }

    /**
     * 不声明地抛出受检异常
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes the cast a no-op, so the original throwable is thrown without being
        // wrapped.
        throw (T) thrown;
    }

}
