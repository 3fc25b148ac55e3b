/*
 * Runs a login screen: the View interface lists the callbacks the screen implements, and Presenter
 * handles WeChat login, SMS-code and password login, a resend countdown, routing after login and
 * the clickable agreement links. Every request goes through ApiHelper's client with the view's
 * lifecycle provider, and results return through View methods such as authApp. The shared mNetMap
 * is cleared and refilled before each login request. memberInfo saves the member profile, may
 * switch the skin, and then calls loginSuccessToPage, which routes onward and finishes the
 * activity.
 */
package com.rennofen.user.mrb.contract.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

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
import com.rennofen.user.mrb.utils.PasswordUtils;
import com.rennofen.user.mrb.utils.RouterUtils;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.blankj.utilcode.aop.ClickAspect;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.WaitDialog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import skin.support.SkinCompatManager;
import skin.support.utils.SkinFileUtils;

public class LoginContract {
    /**
     * Callbacks the presenter calls on the screen: login results, switching the code button state
     * and each countdown tick.
     */
    public interface View extends LoadingView{
        void authApp(LoginUserEntity loginUserEntity);

        /**
         * Gets false when the countdown starts and true when it completes or fails.
         */
        void changeCodeView(boolean b);

        /**
         * Gets the seconds left, counting from 119 down to 0.
         */
        void setCountdownTime(long aLong);

        void authMobile(BaseModel<LoginUserEntity> loginUserEntity);
    }

    /**
     * Each network call passes getView().getLifecycleProvider() to tie the request to the screen,
     * and all results go back through getView().
     */
    public static class Presenter extends ViewTypePresenter<View> {

        /**
         * Request parameters shared by authApp and authMobile; each clears the map before filling
         * it, so one login's keys are not mixed into the next request's map.
         */
        private android.support.v4.util.ArrayMap<String, String> mNetMap = new android.support.v4.util.ArrayMap<>();

        /**
         * Gets the WeChat authorization result from UMShareAPI; only onComplete acts, while the
         * start, error and cancel callbacks do nothing.
         */
        UMAuthListener authListener = new UMAuthListener() {


            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // A null data map is ignored; otherwise the uid, name, gender, iconurl and openid
                // entries are passed on, with uid used as the unionId argument, and a missing key
                // gives null.
                if (data != null) {
                    String unionId = data.get("uid");
                    String nickName = data.get("name");
                    String sex = data.get("gender");
                    String headIcon = data.get("iconurl");
                    String openId = data.get("openid");
                    authApp(headIcon, sex, nickName, openId, unionId);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        };

        /**
         * 登录功能
         */
        public void loginWeChat(Activity activity) {
            // Starts the WeChat platform-info request; the result arrives later in authListener,
            // which then calls authApp.
            UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, authListener);

        }

        /**
         * 授权成功，发起请求操作
         *
         * @param headIcon
         * @param genderStr
         * @param nickName
         * @param openId
         * @param unionId
         */
        public void authApp(String headIcon, String genderStr, String nickName, String openId, String unionId) {
            // Gender becomes 1 for "男" and 2 for "女" after trimming, and 0 for null or any other
            // text; for example " 女 " gives 2 and an empty string stays 0.
            int gender = 0;
            if (genderStr != null) {
                if (genderStr.trim().equals("男")) {
                    gender = 1;
                } else if (genderStr.trim().equals("女")) {
                    gender = 2;
                }
            }
            mNetMap.clear();
            mNetMap.put("avatarUrl", headIcon);
            // Sent as text, so gender 2 is put as "2".
            mNetMap.put("gender", gender + "");
            mNetMap.put("nickname", nickName);
            mNetMap.put("openId", openId);
            mNetMap.put("unionId", unionId);
            // The loading indicator shows when the request starts and hides on error or
            // completion; an error shows no message in this path.
            ApiHelper.getClient().execute(ApiHelper.getService().authWeChat(mNetMap), getView().getLifecycleProvider(), new HttpCallback<BaseModel<LoginUserEntity>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(true);
                }

                @Override
                public void onNext(BaseModel<LoginUserEntity> result) {
                    // A null result shows nothing; otherwise a success toast is shown and the
                    // returned user data goes to the view.
                    if(result!=null) {
                        getView().showToast("微信登录成功");
                        getView().authApp(result.getData());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showLoading(false);
                }

                @Override
                public void onCompleted() {
                    getView().showLoading(false);
                }
            });
        }

        /**
         * 获取短信验证码
         * @param mobile
         */
        public void getSmsCode(String mobile) {
            // On error the server's message is shown; the loading indicator hides on both error
            // and completion.
            ApiHelper.getClient().execute(ApiHelper.getService().getSmsCode(mobile), getView().getLifecycleProvider(), new HttpCallback<BaseModel>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(true);
                }

                @Override
                public void onNext(BaseModel result) {
                    // The countdown starts only after the server accepts the request, so a failed
                    // send leaves the code button state unchanged.
                    startCountdown();
                    getView().showToast("验证码已下发，请注意查收");
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showLoading(false);
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {
                    getView().showLoading(false);
                }
            });
        }

        /**
         * 倒计时
         */
        public void startCountdown() {
            // changeCodeView(false) is sent before the timer starts; true is sent on completion or
            // error.
            getView().changeCodeView(false);
            // interval emits 0, 1, 2 and so on each second, starting at once; take(120) stops
            // after 120 ticks and map turns tick n into 119 - n, so the view sees 119 at 0 s and 0
            // at 119 s, and then onComplete fires.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(120)
                    .map(aLong -> 119 - aLong)
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            getView().setCountdownTime(aLong);
                        }

                        @Override
                        public void onError(Throwable e) {
                            getView().changeCodeView(true);
                        }

                        @Override
                        public void onComplete() {
                            getView().changeCodeView(true);
                        }
                    });
        }

        /**
         * 检查手机号是否正确
         * @param mobile
         * @return
         */
        public boolean checkMobile(String mobile) {
            // Returns true only when the number is non-empty and passes RegexUtils.isMobileSimple. Each failure shows
            // its own message.
            if (StringUtils.isEmpty(mobile)) {
                getView().showToast(StringUtils.getString(R.string.login_mobile_input));
                return false;
            } else if (!RegexUtils.isMobileSimple(mobile)) {
                getView().showToast(StringUtils.getString(R.string.login_mobile_errorinput));
                return false;
            }
            return true;
        }

        /**
         * 手机号登录
         * @param mobile
         * @param smsCode
         * @param loginType
         */
        public void authMobile(String mobile, String smsCode, int loginType) {
            // Checks run in order: the mobile number first, where checkMobile shows its own toast,
            // then a non-blank code; either failure returns before any request is sent.
            if (!checkMobile(mobile)) {
                return;
            }
            if (smsCode == null || smsCode.trim().length() == 0) {
                getView().showToast(StringUtils.getString(R.string.login_input_verification_code));
                return;
            }
            mNetMap.clear();
            mNetMap.put("mobile", mobile);
            // loginType 0 sends the input as smsCode to loginBySmsCode; any other value treats the
            // same input as a password, passes it through PasswordUtils.encrypt and calls
            // loginByPassword.
            if (loginType == 0) {
                mNetMap.put("smsCode", smsCode);
            } else {
                mNetMap.put("password", PasswordUtils.encrypt(smsCode));
            }
            ApiHelper.getClient().execute(loginType == 0 ? ApiHelper.getService().loginBySmsCode(mNetMap) : ApiHelper.getService().loginByPassword(mNetMap), getView().getLifecycleProvider(), new HttpCallback<BaseModel<LoginUserEntity>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(true);
                }

                @Override
                public void onNext(BaseModel<LoginUserEntity> result) {
                    if(result!=null) {
                        // This path shows the success message through ToastUtils directly rather
                        // than the view's showToast.
                        ToastUtils.showShort(StringUtils.getString(R.string.login_success));
                        getView().authApp(result.getData());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                    getView().showLoading(false);
                }

                @Override
                public void onCompleted() {
                    getView().showLoading(false);
                }
            });

        }

        /**
         * 页面跳转
         */
        public void loginSuccessToPage() {
            // The "INTERCEPTOR_INVOKER" carrier from the launching intent, when present, is
            // invoked with this activity before any other routing.
            ActivityCarrier car = getView().getContextActivity().getIntent().getParcelableExtra("INTERCEPTOR_INVOKER");
            if (car != null) {
                car.invoke(getView().getContextActivity());
            }
            // The invitation screen opens only when the stored member info exists and has
            // showSetInviteCodeView equal to 1.
            if (UserSessionUtils.getMemberInfo() != null && UserSessionUtils.getMemberInfo().getShowSetInviteCodeView() == 1) {//弹出填写邀请码
                ARouter.getInstance().build("/login/invitation").navigation();
            }

            if (!SPUtils.getInstance().getBoolean("SP_IS_GUID", false)) {
                RouterUtils.navigate("/login/guide_label");
                SPUtils.getInstance().put("SP_IS_GUID", true);
            }
            // TAG_LOGIN_SUCCESS is posted on RxBus before the activity finishes, so subscribers
            // learn of the login.
            RxBus.get().post("TAG_LOGIN_SUCCESS", "");
            getView().getContextActivity().finish();
        }

        /**
         * 请求用户信息
         */
        public void memberInfo() {
            // Both success and error end in loginSuccessToPage, so the user leaves the login
            // screen even when the profile request fails.
            ApiHelper.getClient().execute(ApiHelper.getService().getMemberInfo(), getView().getLifecycleProvider(), new HttpCallback<BaseModel<MemberInfoEntity>>() {

                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(BaseModel<MemberInfoEntity> memberInfoEntityBaseModelData) {
                    MemberInfoEntity memberInfoEntity = memberInfoEntityBaseModelData.getData();
                    // The profile is saved even when null, and this happens before
                    // loginSuccessToPage reads it for the invitation check.
                    UserSessionUtils.saveMemberInfo(memberInfoEntity);
                    if (memberInfoEntity != null) {
                        // SP_IS_GUID mirrors the server's isGuide flag, so loginSuccessToPage
                        // opens the guide-label screen only when isGuide is not 1.
                        SPUtils.getInstance().put("SP_IS_GUID", memberInfoEntity.getIsGuide() == 1);
                        // Skin handling runs only when isGuide is 1 and a skin name is given.
                        if (memberInfoEntity != null
                                && memberInfoEntity.getIsGuide() == 1
                                && !TextUtils.isEmpty(memberInfoEntity.getSkin())) {
                            String skinName = CommonUtils.getSkinFileName(memberInfoEntity.getSkin());
                            // The named skin is loaded only if its file exists in the skin
                            // directory and the name is not "Orange". Otherwise the else branch
                            // runs and "Orange" is sent to the server, so a missing file also ends
                            // on "Orange". updateSkin is asynchronous, so loginSuccessToPage below
                            // runs before its response.
                            if (new File(SkinFileUtils.getSkinDir(getView().getContextActivity()), skinName).exists() && !TextUtils.equals(memberInfoEntity.getSkin(), "Orange")) {
                                SkinCompatManager.getInstance().loadSkin(skinName, null, Integer.MAX_VALUE);
                                updateSkin(memberInfoEntity.getSkin());
                            } else {
                                SkinCompatManager.getInstance().restoreDefaultTheme();
                                updateSkin("Orange");
                            }
                        }
                    }

                    loginSuccessToPage();
                    // Reached only on success, after loginSuccessToPage has already started the
                    // navigation and finished the activity.
                    ImManager.getInstance().ObtainTxSignService();
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    loginSuccessToPage();
                }

                @Override
                public void onCompleted() {
                }
            });
        }

        /**
         * 更新皮肤
         * @param netSkin
         */
        public void updateSkin(String netSkin) {
            // A wait dialog is shown when the request starts; only onCompleted dismisses it,
            // finishes the current activity and posts BUS_TAG_SKIN, while onNext and onError do
            // nothing.
            ApiHelper.getClient().execute(ApiHelper.getService().updateSkin(netSkin), getView().getLifecycleProvider(), new HttpCallback<BaseModel<Object>>() {

                @Override
                public void start(Disposable d) {
                    WaitDialog.show(getView().getContextActivity(), "");
                }

                @Override
                public void onNext(BaseModel<Object> result) {


                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                    getView().getContextActivity().finish();
                    // Subscribers get the name passed in, such as "Orange" after a reset, not a
                    // value taken from the server response.
                    RxBus.get().post("BUS_TAG_SKIN", netSkin);

                }
            });
        }

        /**
         * 设置用户协议服务条款
         *
         * @param textView
         */
        public void setServicePrivacyTextStyle(AppCompatTextView textView, Context context) {
            // Builds tips_1, then tips_3 as a tappable colored span for the service terms (flag
            // 2), then the "and" text, then tips_2 as a tappable colored span for the privacy
            // policy (flag 1); a null textView or context leaves the view untouched.
            if (textView != null && context != null) {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                SpannableString spannableString = new SpannableString(context.getString(R.string.login_tips_1));
                stringBuilder.append(spannableString);
                SpannableString spannableString2 = new SpannableString(context.getString(R.string.login_tips_3));
                DiyClickableSpan diyClickableSpan = new DiyClickableSpan(context,"/login/login_agreement","LOGIN_AGREEMENT",2);
                // Each span covers its whole piece, from 0 to its length; appending to the builder
                // carries the span over, shifted to the piece's new position.
                spannableString2.setSpan(diyClickableSpan, 0, spannableString2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#fe8100"));
                spannableString2.setSpan(foregroundColorSpan, 0, spannableString2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                stringBuilder.append(spannableString2);
                SpannableString spannableString4 = new SpannableString(context.getString(R.string.and));
                stringBuilder.append(spannableString4);
                SpannableString spannableString3 = new SpannableString(context.getString(R.string.login_tips_2));
                DiyClickableSpan diyClickableSpan1 = new DiyClickableSpan(context,"/login/login_agreement","LOGIN_AGREEMENT",1);
                // A new color span is needed because setting one span object again on the same
                // builder moves it, so reusing the first would leave the terms text uncolored.
                foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#fe8100"));
                spannableString3.setSpan(foregroundColorSpan, 0, spannableString3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString3.setSpan(diyClickableSpan1, 0, spannableString3.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                stringBuilder.append(spannableString3);
                // LinkMovementMethod is what passes taps on the text to ClickableSpan.onClick;
                // without it the links do not respond.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setText(stringBuilder);
            }
        }

        /**
         * Clickable span whose onClick hands the click to ClickAspect.aroundClick wrapped in a
         * closure, whose run calls onClickAroundBody to open the browser route chosen by mValue.
         */
        public static class DiyClickableSpan extends ClickableSpan {

            /**
             * Static description of the onClick execution join point, built once in the static
             * block and shared by every instance for each makeJP call.
             */
            private static JoinPoint.StaticPart onClickStaticPart = null;

            private String mKey;

            private int mValue;

            private String mArrivalActivity;

            static {
                initStaticParts();
            }

            // 切面所需的 onClick 连接点信息
            private static void initStaticParts() {
                Factory factory = new Factory("LoginContract.java", DiyClickableSpan.class);
                onClickStaticPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.rennofen.user.mrb.contract.login.LoginContract$Presenter$DiyClickableSpan",
                                "android.view.View", "widget", "", "void"), 496);
            }

            public DiyClickableSpan(Context context, String arrivalActivity,String key, int flag) {
                mKey = key;

                // flag becomes mValue: 1 opens the privacy-policy page, 2 the service-terms page,
                // and any other value makes a click do nothing.
                mValue = flag;
                mArrivalActivity = arrivalActivity;
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Only the underline is turned off; the base ClickableSpan styling is not applied,
                // so the link color comes only from the ForegroundColorSpan.
                ds.setUnderlineText(false);
            }

            /**
             * Static body reached through DiyClickableSpanOnClickClosure.run with the span, the
             * clicked view and the join point; only the span's mValue decides the route.
             */
            static final void onClickAroundBody(DiyClickableSpan span, android.view.View widget, JoinPoint joinPoint) {
                //跳转具体页面并传值
                if (span.mValue == 1) {
                    ARouter.getInstance().build("/home/browser")
                            .withString("url", "https://www.site.example/article/4")
                            .withString("title", "隐私政策")
                            .navigation();
                } else if (span.mValue == 2) {
                    ARouter.getInstance().build("/home/browser")
                            .withString("url", "https://www.site.example/article/2")
                            .withString("title", "服务条款")
                            .navigation();
                }
            }

            // 点击先交给切面处理，再由闭包执行 onClickAroundBody
            @Override
            public void onClick(android.view.View widget) {
                try {
                    // A new join point is built on each click, with this span as both this and
                    // target and the widget as the argument.
                    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, widget);
                    ClickAspect aspect = ClickAspect.aspectOf();
                    // The order span, widget, joinPoint must match the casts in
                    // DiyClickableSpanOnClickClosure.run.
                    Object[] args = {this, widget, joinPoint};
                    // The closure is linked to the join point before it goes to aroundClick, so
                    // the advice can proceed through it to onClickAroundBody.
                    aspect.aroundClick(new DiyClickableSpanOnClickClosure(args).linkClosureAndJoinPoint(69648));
                } catch (Throwable throwable) {
                    // Any Throwable, checked ones included, is rethrown unchanged even though
                    // onClick declares no checked exceptions.
                    throw rethrow(throwable);
                }
            }

            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The generic cast is erased, so the original throwable propagates unchanged while
                // the signature declares only the type parameter T.
                throw (T) thrown;
            }

        }

    }
}
