/*
 * Keeps one shared IM SDK connection for the app. init stores the context and the cached signature
 * and starts the SDK. login then re-initialises the SDK, asks for a signature, or starts a login
 * poll, depending on two status fields that the SDK callbacks move and the poll reads. If the SDK
 * connection has failed, login re-initialises it and records a pending login that onConnectSuccess
 * replays. A successful login pushes the stored nickname and avatar to the user-info manager and
 * notifies every registered login listener; the three sub-managers are built once in the
 * constructor and shared.
 */
package com.rennofen.user.mrb.ui.msg.manager;

import android.content.Context;
import android.text.TextUtils;

import com.rennofen.user.mrb.entity.response.MemberInfoEntity;
import com.rennofen.user.mrb.ui.msg.ObtainTxSignService;
import com.rennofen.user.mrb.ui.msg.listener.MrbTimLoginListener;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TXManager {

    private static final String TAG = TXManager.class.getSimpleName();

    /**
     * App ID handed to initSDK; nothing in this class changes it after construction.
     */
    private int sdkAppID = 1400405630;
    private Context mContext;
    private String mSign;
    private static final int STATUS_TIM_SUCCESS = 0;
    private static final int STATUS_TIM_CONNECTING = 1;
    private static final int STATUS_TIM_FAIL = -1;
    /**
     * Starts at -1, the same value as STATUS_TIM_FAIL, so until the SDK reports onConnecting or
     * onConnectSuccess, login() treats the SDK as failed and re-initialises it.
     */
    private int mInitSdkStatus = -1;

    private static final int STATUS_LOGIN_FAIL = 0;
    private static final int STATUS_LOGIN_SUCCESS = 1;
    private static final int STATUS_LOGIN_CONNECTING = 2;
    /**
     * Login states are 0, 1 and 2 here plus STATUS_NEED_LOGIN (3) declared further down; only
     * STATUS_LOGIN_SUCCESS makes isLogin() true.
     */
    private int mLoginStatus = STATUS_LOGIN_FAIL;

    private static TXManager instance;

    /**
     * Created lazily by addTimLoginListeners and set back to null by clearTimLoginListeners, so
     * every reader checks for null first.
     */
    private List<MrbTimLoginListener> mTimLoginListeners;
    private TXMsgListManager mTXMsgListManager;
    private TXMessageManager mTXMessageManager;
    private TXUserInfoManager mTXUserInfoManager;

    private TXManager() {
        mTXMsgListManager = new TXMsgListManager();
        mTXMessageManager = new TXMessageManager();
        mTXUserInfoManager = new TXUserInfoManager();
    }

    /**
     * The method is synchronized and also runs the inner locked check, so at most one TXManager is
     * created and its managers are shared by all callers.
     */
    public static synchronized TXManager getInstance() {
        if (instance == null) {
            synchronized (TXManager.class) {
                if (instance == null) {
                    instance = new TXManager();
                }
            }
        }
        return instance;
    }

    /**
     * 先调用init ,在登陆
     */
    public void init(Context context) {
        mContext = context;
        // The signature is read from the session store here; an empty value makes login() request
        // a new one instead of logging in.
        mSign = UserSessionUtils.getTimSign();
        initTxIm();
    }

    private void initTxIm() {
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(4);

        // The callbacks below only update mInitSdkStatus and mLoginStatus, log, and in one case
        // replay a login.
        V2TIMManager.getInstance().initSDK(mContext, sdkAppID, config, new V2TIMSDKListener() {
            @Override
            public void onConnecting() {
                log("tim正在连接到腾讯云服务器");
                mInitSdkStatus = STATUS_TIM_CONNECTING;
            }

            @Override
            public void onConnectSuccess() {
                log("tim已经成功连接到腾讯云服务器");
                mInitSdkStatus = STATUS_TIM_SUCCESS;
                // Replays a login that login() deferred while re-initialising; for example login()
                // with mInitSdkStatus -1 sets mLoginStatus to 3, and this callback then calls
                // login() again, which now passes the first check.
                if (mLoginStatus == STATUS_NEED_LOGIN) {
                    login();
                }

            }

            @Override
            public void onConnectFailed(int code, String error) {
                log("tim连接腾讯云服务器失败");
                mInitSdkStatus = STATUS_TIM_FAIL;
            }

            @Override
            public void onKickedOffline() {
                super.onKickedOffline();
                // Kick-off and signature expiry only mark the user logged out; nothing here logs
                // in again, so a caller must call login() or updateSign().
                mLoginStatus = STATUS_LOGIN_FAIL;
                log("tim当前用户被踢下线");
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                mLoginStatus = STATUS_LOGIN_FAIL;
                log("tim登录票据已经过期");
            }

            @Override
            public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
                super.onSelfInfoUpdated(info);
                log("tim用户信息发生改变userid=" + info.getUserID());

            }
        });
    }

    public void ObtainTxSignService() {
        // Uses the context stored by init, so init must have run before this is called.
        ObtainTxSignService.startObtainTxSign(mContext);
    }

    //sign 更新之后
    public void updateSign() {
        // Re-reads the signature and goes straight to the poll, skipping login()'s SDK and
        // empty-signature checks; realyLogTim still refuses an empty signature.
        mSign = UserSessionUtils.getTimSign();
        loginTim();
    }

    public void login() {
        // A failed SDK is re-initialised before anything else because a login needs a connection;
        // the pending flag lets onConnectSuccess finish the job.
        if (mInitSdkStatus == STATUS_TIM_FAIL) {
            initTxIm();
            mLoginStatus = STATUS_NEED_LOGIN;
            return;
        }

        // With no signature nothing is logged in; the signature service is started and a login has
        // to be triggered again once a signature exists.
        if (TextUtils.isEmpty(mSign)) {
            ObtainTxSignService();
            return;
        }

        if (!isLogin()) {
            //登陆
            loginTim();
        } else {
            log("已登录");
        }
    }

    public void logout() {
        // Does nothing when not logged in, including while a login call is still pending (status
        // 2).
        if (isLogin()) {
            V2TIMManager.getInstance().logout(new V2TIMCallback() {
                @Override
                public void onError(int i, String s) {
                    mLoginStatus = STATUS_LOGIN_FAIL;
                    log("tim退出失败,原因=" + s);
                }

                @Override
                public void onSuccess() {
                    // Only a successful logout drops the login listeners; they must be added again
                    // before the next login.
                    clearTimLoginListeners();
                    mLoginStatus = STATUS_LOGIN_FAIL;
                    log("tim退出成功");
                }
            });
        }
    }

    public boolean isLogin() {
        return mLoginStatus == STATUS_LOGIN_SUCCESS;
    }

    private static final int STATUS_NEED_LOGIN = 3;

    private Disposable mLoginDisposable;

    /**
     * Polls every two seconds instead of logging in at once; the first tick comes two seconds
     * after subscribing, and ticks continue until the disposable is disposed.
     */
    private void loginTim() {
        // A poll that is still running is left alone, so repeated calls during one attempt share a
        // single timer.
        if (mLoginDisposable != null) {
            // 轮询仍在进行时不再重复开启
            if (!mLoginDisposable.isDisposed()) {
                return;
            }
        }
        Observable.interval(2, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so both this observer and the login callbacks can stop the poll.
                        mLoginDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        log("每隔两秒检查登录中");
                        // Each tick stops the poll if already logged in, waits while a login call
                        // is pending (status 2), and otherwise starts a new call; when realyLogTim
                        // returns early for a missing phone number or signature the status is
                        // unchanged, so the next tick tries again.
                        if (isLogin()) {
                            if (mLoginDisposable != null) {
                                mLoginDisposable.dispose();
                            }
                        } else if (mLoginStatus != STATUS_LOGIN_CONNECTING) {
                            realyLogTim();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void realyLogTim() {
        // The mobile number from the session store is used as the IM user ID.
        final String userId = UserSessionUtils.getMobile();
        if (TextUtils.isEmpty(userId)) {
            log("手机号为null");
            return;
        }
        if (TextUtils.isEmpty(mSign)) {
            log("sign为null");
            return;
        }
        //登录中
        mLoginStatus = STATUS_LOGIN_CONNECTING;
        V2TIMManager.getInstance().login(
                userId,
                mSign,
                new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        // Success and failure both dispose the poll, so a failed login is not
                        // retried by itself; a later login() or updateSign() starts a new poll.
                        if (mLoginDisposable != null) {
                            mLoginDisposable.dispose();
                        }
                        log("tim登录成功userid=" + userId);
                        mLoginStatus = STATUS_LOGIN_SUCCESS;
                        MemberInfoEntity mMemberInfoEntity = UserSessionUtils.getMemberInfo();
                        // Profile sync is skipped when no member info is stored; listeners are
                        // still notified.
                        if (mMemberInfoEntity != null) {
                            mTXUserInfoManager.setUserInfo(
                                    mMemberInfoEntity.getNickname(),
                                    mMemberInfoEntity.getAvatarUrl());
                        }
                        if (mTimLoginListeners != null) {
                            for (MrbTimLoginListener listener : mTimLoginListeners) {
                                listener.onSuccess();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (mLoginDisposable != null) {
                            mLoginDisposable.dispose();
                        }
                        log("tim登录失败原因=" + desc);
                        mLoginStatus = STATUS_LOGIN_FAIL;
                        if (mTimLoginListeners != null) {
                            for (MrbTimLoginListener listener : mTimLoginListeners) {
                                listener.onError(code, desc);
                            }
                        }
                    }
                });

    }

    public TXMsgListManager getTXMsgListManager() {
        return mTXMsgListManager;
    }

    public TXMessageManager getTXMessageManager() {
        return mTXMessageManager;
    }

    //登录回调
    public void addTimLoginListeners(MrbTimLoginListener listener) {
        if (mTimLoginListeners == null) {
            mTimLoginListeners = new ArrayList<>();
        }
        // Listeners keep insertion order, and one already present (by equals) is not added twice.
        if (!mTimLoginListeners.contains(listener)) {
            mTimLoginListeners.add(listener);
        }
    }

    public void removeTimLoginListeners(MrbTimLoginListener listener) {
        if (mTimLoginListeners != null) {
            mTimLoginListeners.remove(listener);
        }
    }

    public void clearTimLoginListeners() {
        if (mTimLoginListeners != null) {
            // The list is also nulled, which is how a successful logout releases every listener.
            mTimLoginListeners.clear();
            mTimLoginListeners = null;
        }
    }

    //打印信息
    private void log(String msg) {
        LogUtils.dTag(TAG, msg);
    }
}
