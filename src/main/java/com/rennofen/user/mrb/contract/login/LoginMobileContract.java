/*
 * Drives a login screen that signs in with a mobile number and SMS code, plus a flow that binds a
 * mobile number to an account. Sending a code first validates the number, then requests the code,
 * then runs a two-minute countdown that locks the code button. A successful login saves the
 * session and goes straight to loginSuccessToPage. A successful bind saves the number, then
 * memberInfo stores the member profile, sets the guide flag and, for guided profiles, applies and
 * reports the stored skin before reaching the same exit step. loginSuccessToPage runs any carried
 * interceptor action, opens the invitation and guide pages when needed, broadcasts login success
 * and closes the screen.
 */
package com.rennofen.user.mrb.contract.login;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.base.ActivityCarrier;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.response.LoginUserEntity;
import com.rennofen.user.mrb.entity.response.MemberInfoEntity;
import com.rennofen.user.mrb.ui.newmsg.manager.ImManager;
import com.rennofen.user.mrb.utils.CommonUtils;
import com.rennofen.user.mrb.utils.RouterUtils;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.concurrent.TimeUnit;

import skin.support.SkinCompatManager;
import skin.support.utils.SkinFileUtils;

public class LoginMobileContract {

    public static class Presenter extends ViewTypePresenter<View> {
        /**
         * Request parameters for loginByMobile; the same map is reused, so authMobile clears it
         * before putting mobile and smsCode for each attempt.
         */
        private ArrayMap<String, String> mNetMap = new ArrayMap<>();
        private String targetPath;


        //发送验证码
        public void getSmsCode(String mobile) {
            // An empty or malformed number stops here; checkMobile has already shown the matching
            // toast.
            if (!checkMobile(mobile)) {
                return;
            }
            ApiHelper.getClient().request(ApiHelper.getService()
                    .sendSmsCode(mobile), getView().getLifecycleProvider(), new HttpCallback<BaseModel>() {
                @Override
                public void start(Disposable disposable) {
                    getView().showLoading(true);
                }

                @Override
                public void onNext(BaseModel response) {
                    // The countdown starts only after the server accepts the request, so a failed
                    // send leaves the code button usable.
                    startCountdown();
                    getView().showToast("验证码已下发，请注意查收");
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    // Loading is hidden in both onError and onCompleted, so the spinner clears
                    // whichever way the request ends.
                    getView().showLoading(false);
                    getView().showToast(throwable.message);
                }

                @Override
                public void onCompleted() {
                    getView().showLoading(false);
                }
            });
        }


        //开始倒计时
        public void startCountdown() {
            // Locks the code button before the first tick so it can't be pressed again while a
            // code is pending.
            getView().changeCodeView(false);
            // Emits immediately and then once a second, 120 times in all; the lifecycle binding
            // ties the timer to the screen.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(120)
                    .map(new Function<Long, Long>() {
                        @Override
                        public Long apply(Long aLong) throws Exception {
                            // Turns the tick index into seconds left: tick 0 shows 119 and tick
                            // 119 shows 0, so the display counts down over two minutes.
                            return 119 - aLong;
                        }
                    })
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onNext(Long value) {
                            getView().setCountdownTime(value);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The button is unlocked on error as well as on completion, so it does
                            // not stay locked once the timer stops.
                            getView().changeCodeView(true);
                        }

                        @Override
                        public void onComplete() {
                            getView().changeCodeView(true);
                        }
                    });
        }


        //检查手机号码
        public boolean checkMobile(String mobile) {
            // Returns true only for a non-empty number that RegexUtils.isMobileSimple accepts;
            // each failure shows its own toast before returning false.
            if (StringUtils.isEmpty((CharSequence) mobile)) {
                getView().showToast(StringUtils.getString(R.string.login_mobile_input));
                return false;
            } else if (!RegexUtils.isMobileSimple(mobile)) {
                getView().showToast(StringUtils.getString(R.string.login_mobile_errorinput));
                return false;
            }
            return true;
        }

        //手机验证登录
        public void authMobile(String mobile, String smsCode) {
            if (!checkMobile(mobile)) {
                return;
            }
            // A null, empty or whitespace-only code is rejected before any request is made; a
            // valid code is still sent untrimmed.
            if (smsCode == null || smsCode.trim().length() == 0) {
                getView().showToast(StringUtils.getString(R.string.login_input_verification_code));
                return;
            }
            mNetMap.clear();
            mNetMap.put("mobile", mobile);
            mNetMap.put("smsCode", smsCode);
            ApiHelper.getClient().request(ApiHelper.getService()
                    .loginByMobile(mNetMap), getView().getLifecycleProvider(), new HttpCallback<BaseModel<LoginUserEntity>>() {

                @Override
                public void start(Disposable disposable) {
                    getView().showLoading(true);
                }

                @Override
                public void onNext(BaseModel<LoginUserEntity> loginUserEntity) {
                    if (loginUserEntity != null) {
                        ToastUtils.showShort(StringUtils.getString(R.string.login_success));
                        // The user is saved before the view callback and loginSuccessToPage, so
                        // the steps that follow already see the signed-in session.
                        UserSessionUtils.saveLoginUser(loginUserEntity.getData());
                        getView().authMobile(loginUserEntity);
                        loginSuccessToPage();
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    getView().showToast(throwable.message);
                    getView().showLoading(false);

                }

                @Override
                public void onCompleted() {
                    getView().showLoading(false);
                }
            });
        }

        public void setTargetPath(String targetPath) {
            this.targetPath = targetPath;
        }

        public void loginSuccessToPage() {
            // A caller can put an ActivityCarrier in the intent under INTERCEPTOR_INVOKER; it is
            // invoked with this activity before the screen closes and skipped when absent.
            ActivityCarrier carrier = getView().getContextActivity().getIntent().getParcelableExtra("INTERCEPTOR_INVOKER");
            if (carrier != null) {
                carrier.invoke(getView().getContextActivity());
            }
            // Member info can be null, for example when memberInfo failed, so it is checked before
            // the flag is read; the invitation page opens only when the flag is 1.
            if (UserSessionUtils.getMemberInfo() != null) {
                if (UserSessionUtils.getMemberInfo().getShowSetInviteCodeView() == 1) {
                    ARouter.getInstance().build("/login/invitation").navigation();
                }
            }
            // The guide page opens only once: the flag is set to true right after navigating.
            // memberInfo presets the flag to true for profiles whose isGuide is 1, which skips the
            // page.
            if (!SPUtils.getInstance().getBoolean("SP_IS_GUID", false)) {
                RouterUtils.navigate("/login/guide_label");

                SPUtils.getInstance().put("SP_IS_GUID", true);
            }
            // Broadcasts TAG_LOGIN_SUCCESS on RxBus with an empty payload before the login screen
            // is finished.
            RxBus.get().post("TAG_LOGIN_SUCCESS", "");
            getView().getContextActivity().finish();
        }


        /**
         * 绑定手机号
         */
        public void bindMember(String mobileNumber, String smsCode, String invitationCode) {
            if (!checkMobile(mobileNumber)) {
                return;
            }
            if (smsCode == null || smsCode.trim().length() == 0) {
                ToastUtils.showShort(StringUtils.getString(R.string.login_input_verification_code));
                return;
            }
            // Loading is shown here rather than in start, which is left empty in this callback.
            getView().showLoading(true);
            ApiHelper.getClient().request(ApiHelper.getService().bindMember(mobileNumber, smsCode, invitationCode),
                    getView().getLifecycleProvider(), new HttpCallback<BaseModel<String>>() {

                        @Override
                        public void start(Disposable disposable) {

                        }


                        @Override
                        public void onNext(BaseModel<String> baseModel) {
                            if (baseModel != null) {
                                // Only a code of "0", ignoring surrounding spaces, counts as
                                // success; a null or any other code shows the server's message
                                // instead, if there is one.
                                if (baseModel.getCode() != null && baseModel.getCode().trim().equals("0")) {

                                    ToastUtils.showShort(StringUtils.getString(R.string.login_bind_success));
                                    // The bound number is saved before memberInfo runs; memberInfo
                                    // then leads into loginSuccessToPage on success and on error
                                    // alike.
                                    UserSessionUtils.saveMobile(mobileNumber);
                                    memberInfo();
                                } else {
                                    //绑定失败，提示返回的信息
                                    String info = baseModel.getMsg();
                                    if (info != null) {
                                        ToastUtils.showShort(info);
                                    }
                                }
                            }
                        }


                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showToast(throwable.message);
                            getView().showLoading(false);
                        }

                        @Override
                        public void onCompleted() {
                            getView().showLoading(false);
                        }
                    });

        }


        /**
         * 获取会员信息
         */
        public void memberInfo() {
            ApiHelper.getClient().request(ApiHelper.getService().getMemberInfo(), getView().getLifecycleProvider(), new HttpCallback<BaseModel<MemberInfoEntity>>() {


                @Override
                public void start(Disposable disposable) {

                }


                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    //出错也继续登录成功后的流程
                    loginSuccessToPage();
                }

                @Override
                public void onNext(BaseModel<MemberInfoEntity> baseModel) {
                    // The member info is saved even when it is null, which replaces any earlier
                    // value, before the null check below.
                    MemberInfoEntity memberInfoEntity = baseModel.getData();
                    UserSessionUtils.saveMemberInfo(memberInfoEntity);
                    if (memberInfoEntity != null) {
                        // The guide flag mirrors isGuide: a value of 1 stores true, so
                        // loginSuccessToPage skips the guide page; any other value stores false,
                        // so the page is shown.
                        SPUtils.getInstance().put("SP_IS_GUID", memberInfoEntity.getIsGuide() == 1);
                        // A stored skin is handled only for a guided profile that has a non-empty
                        // skin name.
                        if (memberInfoEntity.getIsGuide() == 1 && !TextUtils.isEmpty(memberInfoEntity.getSkin())) {
                            String skinFileName = CommonUtils.getSkinFileName(memberInfoEntity.getSkin());
                            File localSkin = new File(SkinFileUtils.getSkinDir(getView().getContextActivity()), skinFileName);
                            // A skin other than Orange is loaded only if its file is already in
                            // the local skin directory; a missing file and the Orange skin both
                            // fall back to the default theme, which is reported as Orange.
                            if (localSkin.exists() && !TextUtils.equals(memberInfoEntity.getSkin(), "Orange")) {
                                SkinCompatManager.getInstance().loadSkin(skinFileName, null, Integer.MAX_VALUE);
                                updateSkin(memberInfoEntity.getSkin());
                            } else {
                                SkinCompatManager.getInstance().restoreDefaultTheme();
                                updateSkin("Orange");
                            }
                        }
                    }
                    // Runs after the skin handling, so the exit step sees the flag and member info
                    // saved above; the IM signature request follows it.
                    loginSuccessToPage();
                    ImManager.getInstance().ObtainTxSignService();//登录成功调用TX签名
                }

                @Override
                public void onCompleted() {

                }
            });
        }


        //修改皮肤
        public void updateSkin(String netSkin) {
            ApiHelper.getClient().request(ApiHelper.getService().updateSkin(netSkin), getView().getLifecycleProvider(), new HttpCallback<BaseModel<Object>>() {
                @Override
                public void start(Disposable disposable) {
                    // WaitDialog is shown for the whole request and is dismissed only in
                    // onCompleted.
                    WaitDialog.show(getView().getContextActivity(), "");
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                }

                @Override
                public void onNext(BaseModel<Object> objectBaseModel) {

                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                    // Finishing the screen and posting BUS_TAG_SKIN with the requested skin name
                    // happen only in onCompleted; onError and onNext do nothing here.
                    getView().getContextActivity().finish();
                    RxBus.get().post("BUS_TAG_SKIN", netSkin);
                }
            });
        }
    }

    /**
     * Callbacks the presenter drives beyond LoadingView: changeCodeView toggles the code button,
     * setCountdownTime receives the seconds left from 119 down to 0, and authMobile receives the
     * full login response.
     */
    public interface View extends LoadingView {
        void changeCodeView(boolean editable);

        void setCountdownTime(long second);

        void authMobile(BaseModel<LoginUserEntity> entity);
    }
}
