/*
 * Screen that logs in with a phone number and an SMS code, or binds a mobile number the same way,
 * reached at router path /login/login_mobile. initView reads the LOGIN_BIND_MOBILE extra into
 * mBindMobile. The value 1 selects bind mode, which changes the title and makes submit call
 * bindMember with the routed bindKey instead of authMobile. A click on either bound button enters
 * onClick, which packs the call into a join point and closure for ClickAspect.aroundClick; the
 * closure then runs onClickBody. The presenter updates the code button through changeCodeView and
 * setCountdownTime.
 */
package com.rennofen.user.mrb.ui.login.act;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.contract.login.LoginMobileContract;
import com.rennofen.user.mrb.entity.response.LoginUserEntity;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.ClickUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.rennofen.user.mrb.utils.UtilcodeExtras;

@Route(path = "/login/login_mobile")
public class LoginMobileActivity extends
    BaseTopActivity<LoginMobileContract.View, LoginMobileContract.Presenter> implements
    LoginMobileContract.View, CommonTitleBar.OnTitleBarListener {

    /**
     * Static description of the onClick execution. It is built once in the static initializer and
     * reused for every join point that onClick creates.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.input_mobile_number)
    AppCompatEditText inputMobileNumber;
    @BindView(R.id.input_verification_code)
    AppCompatEditText inputVerificationCode;
    @BindView(R.id.get_verification_code)
    AppCompatTextView getVerificationCode;
    @BindView(R.id.login_submit)
    AppCompatButton loginSubmit;

    @Autowired
    public String bindKey;

    /**
     * 1 means bind mode. The default 0 from getIntExtra, or any other value, means plain mobile
     * login.
     */
    private int mBindMobile;

    static {
        initStaticParts();
    }

    // Join point metadata for the advised onClick execution
    private static void initStaticParts() {
        Factory factory = new Factory("LoginMobileActivity.java", LoginMobileActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.login.act.LoginMobileActivity", "android.view.View", "view",
                "", "void"), 93);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_mobile;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        mBindMobile = getIntent().getIntExtra("LOGIN_BIND_MOBILE", 0);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void obtainData() {
        // The title is the bind-mobile string when mBindMobile is 1 and the login title otherwise.
        // Registering this activity as the title bar listener routes title bar clicks to
        // onClicked.
        titleBar.getCenterTextView().setText(getString(mBindMobile == 1 ? R.string.login_bind_mobile : R.string.login_title));
        titleBar.setListener(this);
    }

    @NonNull
    @Override
    public LoginMobileContract.Presenter createPresenter() {
        return new LoginMobileContract.Presenter();
    }

    @Override
    public void onClicked(View view, int action, String tag) {
        // Only action 1 from the title bar closes the screen; every other action is ignored.
        if (action == 1) {
            finish();
        }
    }

    /**
     * Static, so the closure can call it with the activity passed in explicitly.
     */
    static final void onClickBody(LoginMobileActivity activity, View view, JoinPoint joinPoint) {
        // A fast repeat click on the same view id is dropped before any work is done.
        if (UtilcodeExtras.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.get_verification_code:
                String mobile = activity.inputMobileNumber.getText().toString();
                // If checkMobile fails, no request is sent and focus stays where it was. On
                // success, focus moves to the code field.
                if (activity.getPresenter().checkMobile(mobile)) {
                    activity.getPresenter().getSmsCode(mobile);
                    activity.inputVerificationCode.requestFocus();
                }
                break;
            case R.id.login_submit:
                activity.submit();
                break;
        }
    }

    @OnClick({R.id.get_verification_code, R.id.login_submit})
    public void onClick(View view) {
        try {
            // A join point for this call and a closure holding {activity, view, joinPoint} go to
            // ClickAspect. The aspect reaches onClickBody only through that closure.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            aspect.aroundClick(new LoginMobileActivity$OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Anything the aspect throws, checked or not, leaves onClick as the same object rather
            // than wrapped in another exception.
            throw rethrow(thrown);
        }
    }

    private void submit() {
        // Both inputs are trimmed, so surrounding spaces never reach the presenter.
        String mobile = inputMobileNumber.getText().toString().trim();
        String verCode = inputVerificationCode.getText().toString().trim();
        if (mBindMobile == 1) {
            getPresenter().bindMember(mobile, verCode, bindKey);
        } else {
            getPresenter().authMobile(mobile, verCode);
        }
    }

    @Override
    public void authMobile(BaseModel<LoginUserEntity> model) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void showLoading(boolean active) {
        // Active maps to 1 and inactive to 4 for the base class's loading display.
        showLoadWithConvertor(active ? 1 : 4);
    }

    @Override
    public void changeCodeView(boolean show) {
        // While show is false, the button is disabled and keeps the text setCountdownTime last
        // wrote. Only re-enabling it restores the default label.
        getVerificationCode.setEnabled(show);
        if (show) {
            getVerificationCode.setText(R.string.login_get_verification_code);
        }
    }

    @Override
    public void setCountdownTime(long time) {
        // Replaces the button label with time formatted into the login_mobile_time resource, so
        // that format must accept one numeric argument.
        getVerificationCode.setText(getString(R.string.login_mobile_time, time));
    }

    @Override
    public void showContent(boolean pull, Object data) {

    }

    @Override
    public void showError(boolean pullToRefresh, int state, String errorMsg) {

    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast checks nothing and the original throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
