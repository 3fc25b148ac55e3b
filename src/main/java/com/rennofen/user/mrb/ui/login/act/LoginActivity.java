/*
 * Login screen with two modes, phone plus SMS code and account plus password, that passes checked
 * input to LoginContract.Presenter. Clicks on the ids listed on onClick are wrapped in an AspectJ
 * join point. ClickAspect runs them through LoginClickClosure into handleClick, which drops clicks
 * that isFastDoubleClick flags for the same id. The presenter replies through the View methods.
 * authApp stores the logged-in user and either routes to mobile binding or asks for member info.
 * changeCodeView and setCountdownTime drive the SMS button's countdown.
 */
package com.rennofen.user.mrb.ui.login.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.login.LoginContract;
import com.rennofen.user.mrb.entity.response.LoginUserEntity;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.ClickUtils;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

@Route(path = "/login/login_activity")
public class LoginActivity extends BaseTopActivity<LoginContract.View, LoginContract.Presenter> implements LoginContract.View, CommonTitleBar.OnTitleBarListener {
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.get_verification_code)
    AppCompatTextView getVerificationCode;
    @BindView(R.id.login_submit)
    AppCompatButton loginSubmit;
    @BindView(R.id.login_tips)
    AppCompatTextView loginTips;
    @BindView(R.id.input_mobile_number)
    AppCompatEditText inputMobileNumber;
    @BindView(R.id.input_verification_code)
    AppCompatEditText inputVerificationCode;
    @BindView(R.id.tv_wx_login)
    TextView tvWxLogin;
    @BindView(R.id.ll_rb)
    LinearLayout ll_rb;
    @BindView(R.id.iv_rb)
    ImageView iv_rb;

    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.tv_mobile_ts)
    AppCompatTextView tvMobileTs;
    @BindView(R.id.tv_pwd_ts)
    AppCompatTextView tvPwdTs;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    public static final int LOGIN_TYPE_PHONE = 0;// 手机号+验证码
    public static final int LOGIN_TYPE_ACCOUNT = 1;// 账号+密码

    /**
     * Agreement box state. WeChat login and submit both refuse while it is false, and only the
     * ll_rb click flips it.
     */
    private boolean isChecked = false;

    /**
     * Starts at -1, which matches neither constant, so the updateLoginType call in initView sets
     * LOGIN_TYPE_PHONE; each later switch click alternates the mode.
     */
    private int loginType = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        updateLoginType();
    }

    /**
     * 切换登录方式
     */
    private void updateLoginType() {
        // PHONE becomes ACCOUNT; any other value, including the initial -1, becomes PHONE.
        if (loginType == LOGIN_TYPE_PHONE) {
            loginType = LOGIN_TYPE_ACCOUNT;
        } else {
            loginType = LOGIN_TYPE_PHONE;
        }

        // Phone mode: numeric input capped at 6 characters and shown unmasked, SMS button visible,
        // eye icon hidden, and the switch label offers account login.
        if (loginType == LOGIN_TYPE_PHONE) {
            ivEye.setVisibility(View.GONE);
            tvMobileTs.setText(getResourceString(R.string.login_mobile_number));
            tvPwdTs.setText(getResourceString(R.string.login_verification_code));
            inputMobileNumber.setHint(getResourceString(R.string.login_input_mobile_number));
            inputVerificationCode.setHint(getResourceString(R.string.login_input_verification_code));
            inputVerificationCode.setInputType(InputType.TYPE_CLASS_NUMBER);
            inputVerificationCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            getVerificationCode.setVisibility(View.VISIBLE);
            tvSwitch.setText(getResourceString(R.string.login_account));
            inputVerificationCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else if (loginType == LOGIN_TYPE_ACCOUNT) {
            tvMobileTs.setText(getResourceString(R.string.account));
            tvPwdTs.setText(getResourceString(R.string.pwd));
            inputMobileNumber.setHint(getResourceString(R.string.login_input_account_number));
            inputVerificationCode.setHint(getResourceString(R.string.login_input_pwd));
            inputVerificationCode.setInputType(InputType.TYPE_CLASS_TEXT);
            inputVerificationCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(21)});
            getVerificationCode.setVisibility(View.GONE);
            tvSwitch.setText(getResourceString(R.string.login_phone));
            ivEye.setVisibility(View.VISIBLE);
            ivEye.setBackgroundResource(R.mipmap.icon_eye_close);
            inputVerificationCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // The second field is emptied on every switch, so text typed in one mode does not stay in
        // the other.
        inputVerificationCode.setText("");
    }


    @Override
    public void obtainData() {
        getPresenter().setServicePrivacyTextStyle(loginTips, this);
    }

    @Override
    public void authApp(LoginUserEntity entity) {
        // A null entity does nothing. Otherwise the user is saved first. A missing or blank mobile
        // (e.g. "  ", which trims to length 0) or an empty token routes to the bind-mobile page
        // with the entity's bindKey. Only when both are present are token and mobile saved and
        // member info requested.
        if (entity != null) {
            UserSessionUtils.saveLoginUser(entity);
            String mobile = entity.getMobile();
            if (mobile == null || mobile.trim().length() == 0 || TextUtils.isEmpty(entity.getToken())) {
                ARouter.getInstance()
                        .build("/login/login_mobile")
                        .withInt("LOGIN_BIND_MOBILE", 1)
                        .withString("bindKey", entity.getBindKey())
                        .navigation();
            } else {
                UserSessionUtils.saveToken(entity.getToken());
                UserSessionUtils.saveMobile(entity.getMobile());
                getPresenter().memberInfo();// 当登录成功时，获取个人信息
            }

            // Posted for either outcome, so the event fires for every non-null login result.
            RxBus.get().post("H5_REFRESH_WEBVIEW", "");
        }
    }

    @Override
    public void authMobile(BaseModel<LoginUserEntity> data) {
    }

    @Override
    public void changeCodeView(boolean enabled) {
        getVerificationCode.setEnabled(enabled);
        // Disabling keeps the current text, such as the countdown; only re-enabling restores the
        // original label.
        if (enabled) {
            getVerificationCode.setText(R.string.login_get_verification_code);
        }
    }

    @Override
    public void setCountdownTime(long time) {
        // The remaining time is passed as the format argument of the login_mobile_time string.
        String countdown = getString(R.string.login_mobile_time, time);
        getVerificationCode.setText(countdown);
    }

    @Override
    public void showLoading(boolean isShow) {
        showLoadWithConvertor(isShow ? 1 : 4);
    }

    @Override
    public void loadData(boolean isLoadMore) {

    }

    @Override
    public void showContent(boolean b, Object data) {

    }

    @Override
    public void showError(boolean b, int i, String errStr) {

    }

    @Override
    @NonNull
    public LoginContract.Presenter createPresenter() {
        return new LoginContract.Presenter();
    }


    @Override
    public void onClicked(View v, int action, String tag) {
        // Title bar callback: only action 1 finishes the screen; every other action is ignored.
        if (action == 1) {
            finish();
        }
    }

    /**
     * Built once in the static initializer; each onClick reuses it and creates only its own join
     * point.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LoginActivity.java", LoginActivity.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.login.act.LoginActivity", "android.view.View", "view", "", "void"), 165);
    }

    /**
     * ButterKnife calls this for every listed id. Each id that should act needs a case in
     * handleClick, and ids without one fall to default and do nothing.
     */
    @OnClick({R.id.get_verification_code, R.id.login_submit, R.id.ll_rb, R.id.ll_wx_login, R.id.tv_wx_login,
            R.id.tv_switch, R.id.tv_forget_pwd, R.id.tv_register, R.id.iv_eye})
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            ClickAspect runner = ClickAspect.aspectOf();
            // Order must match LoginClickClosure.run, which casts index 0 to LoginActivity, 1 to
            // View and 2 to JoinPoint.
            Object[] state = {this, view, joinPoint};
            runner.aroundClick(new LoginClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows the aspect's Throwable unchanged, checked exceptions included, without
            // wrapping.
            throw rethrow(throwable);
        }
    }

    /**
     * Static and package-private so LoginClickClosure can call it with the activity passed in. A
     * click for which isFastDoubleClick returns true on the view's id skips the whole switch.
     */
    static final void handleClick(LoginActivity loginActivity, View view, JoinPoint joinPoint) {
        if (!UtilcodeExtras.isFastDoubleClick(view.getId())) {
            switch (view.getId()) {
                case R.id.login_submit:
                    loginActivity.submit();
                    break;
                case R.id.get_verification_code:
                    // The presenter validates the number before the SMS request. Only on success
                    // does focus move to the code field.
                    String mobile = loginActivity.inputMobileNumber.getText().toString();
                    if (loginActivity.getPresenter().checkMobile(mobile)) {
                        loginActivity.getPresenter().getSmsCode(mobile);
                        loginActivity.inputVerificationCode.requestFocus();
                    }
                    break;
                case R.id.iv_eye:
                    loginActivity.updateEye();
                    break;
                case R.id.tv_switch:
                    loginActivity.updateLoginType();
                    break;

                case R.id.ll_wx_login:
                case R.id.tv_wx_login:
                    // Both WeChat views share one case and are blocked until the agreement is
                    // ticked.
                    if (loginActivity.isChecked) {
                        loginActivity.getPresenter().loginWeChat(loginActivity);
                    } else {
                        loginActivity.showToast("请查看并同意相关协议");
                    }
                    break;

                case R.id.ll_rb:
                    // The icon is picked from the old value before the flag flips; e.g. false
                    // shows ic_checked_pay and then becomes true.
                    if (loginActivity.isChecked) {
                        loginActivity.iv_rb.setBackgroundResource(R.mipmap.wxz_icon);
                    } else {
                        loginActivity.iv_rb.setBackgroundResource(R.mipmap.ic_checked_pay);
                    }

                    loginActivity.isChecked = !loginActivity.isChecked;
                    break;

                // Forgot-password and register open the same route and differ only in
                // activityType, 0 here and 1 below. greenChannel sends the navigation past
                // ARouter's interceptors.
                case R.id.tv_forget_pwd:
                    ARouter.getInstance()
                            .build("/login/update_pwd")
                            .withInt("activityType", 0)
                            .greenChannel().navigation();
                    break;

                case R.id.tv_register:
                    ARouter.getInstance()
                            .build("/login/update_pwd")
                            .withInt("activityType", 1)
                            .greenChannel().navigation();
                    break;
                default:
                    break;

            }
        }
    }


    /**
     * 切换显示密码还是不显示
     */
    private void updateEye() {
        // true是隐藏密码
        if (inputVerificationCode.getTransformationMethod() instanceof PasswordTransformationMethod) {
            // The field's current transformation is the only state. Masked becomes plain with the
            // open-eye icon; anything else becomes masked with the closed one.
            ivEye.setBackgroundResource(R.mipmap.icon_eye_open);
            inputVerificationCode.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ivEye.setBackgroundResource(R.mipmap.icon_eye_close);
            inputVerificationCode.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // Puts the cursor after the last character once the transformation has changed.
        inputVerificationCode.setSelection(inputVerificationCode.getText().length());
    }

    /**
     * Checks stop at the first failure: empty first field, length other than 11, empty second
     * field, then the agreement flag. E.g. a 10-character entry shows the second toast even when a
     * code is filled in. loginType is passed so the presenter knows which mode the fields were
     * filled in.
     */
    private void submit() {
        String mobile = inputMobileNumber.getText().toString();
        String verificationCode = inputVerificationCode.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showToast("请输入手机号");
            return;
        }
        if (mobile.length() != 11) {
            showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(verificationCode)) {
            showToast("请输入验证码");
            return;
        }

        if (isChecked) {
            getPresenter().authMobile(mobile, verificationCode, loginType);
        } else {
            showToast("请查看并同意相关协议");
        }
    }


    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
