package com.rennofen.user.mrb.ui.newmsg.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.mrb.entity.appointment.ReservationCompleteModel;
import com.rennofen.user.mrb.entity.response.MemberInfoEntity;
import com.rennofen.user.mrb.ui.main.act.MainActivity;
import com.rennofen.user.mrb.ui.msg.ObtainTxSignService;
import com.rennofen.user.mrb.ui.order.activity.CommentProjectActivity;
import com.rennofen.user.mrb.utils.RouterUtils;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.SelectDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.cydavo.umeng.UMengPush;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * tx-im管理类
 * 1.初始化im
 * 2.登陆腾讯im-->登陆(成功,错误)
 * 3.登出腾讯im
 */
public class ImManager {
    private static ImManager INSTANCE;

    private ImManager() {

    }

    public static ImManager getInstance() {
        if (INSTANCE == null) {
            synchronized (ImManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ImManager();
                }
            }
        }
        return INSTANCE;
    }

    /*
     * 常量
     * */
    private static final int STATUS_LOGIN_FAIL = 0;
    private static final int STATUS_LOGIN_SUCCESS = 1;
    private static final int STATUS_LOGIN_CONNECTING = 2;
    private static final int STATUS_NEED_LOGIN = 3;

    private static final int STATUS_TIM_FAIL = -1;// 未连接成功
    private static final int STATUS_TIM_SUCCESS = 0;// 连接成功
    private static final int STATUS_TIM_CONNECTING = 1;// 连接中

    /*
     * 参数
     * */
    private int sdkAppID = 0;// im-id
    private Context mContext;// 上下文

    private int mInitSdkStatus = STATUS_TIM_FAIL;// SDK连接状态
    private int mLoginStatus = STATUS_LOGIN_FAIL;// 未登陆

    private String mSign;// tx-im 登陆需要的秘钥

    private Disposable mLoginDisposable;// 定时登录任务

    public void init(Context context) {
        mContext = context;
        mSign = UserSessionUtils.getTimSign();
        initTxIm();
    }

    /*
     * 用户退出时,取消友盟推送
     * */
    private void UMengPushDestroy() {
        MemberInfoEntity memberInfoEntity = UserSessionUtils.getMemberInfo();
        if (memberInfoEntity != null) {
            UMengPush.getInstance().deleteAlias(memberInfoEntity.getUid(), "client_c");
        }
        UMengPush.getInstance().disablePush();
    }

    /**
     * 初始化TxIm
     */
    private void initTxIm() {
        GeneralConfig mGeneralConfig = new GeneralConfig();
        mGeneralConfig.setShowRead(true);
        TUIKit.getConfigs().setGeneralConfig(mGeneralConfig);
        TUIKit.init(mContext, sdkAppID, TUIKit.getConfigs());
        TUIKit.addIMEventListener(new IMEventListener() {
            @Override
            public void onForceOffline() {
                //被其他终端踢下线
                UMengPushDestroy();
                getInstance().logout();
                UserSessionUtils.clearAll();
                SelectDialog.show(ActivityUtils.getTopActivity(),
                        "登录提醒",
                        "该账号已在其他设备登录,如不是您本人操作,请尽快修改您的登录密码。",
                        "去修改", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityUtils.finishAllActivitiesExceptNewest();
                                ActivityUtils.startActivity(ActivityUtils.getTopActivity(), MainActivity.class);
                                ARouter.getInstance().build("/login/update_pwd")
                                        .withInt("activityType", 0)
                                        .greenChannel()
                                        .navigation();
                            }
                        },
                        "重新登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ActivityUtils.finishAllActivitiesExceptNewest();
                                ActivityUtils.startActivity(ActivityUtils.getTopActivity(), MainActivity.class);
                                RouterUtils.navigateGreenChannel("/login/login_activity");
                            }
                        }).setCanCancel(true);
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                //票据过期，需要重新登录
                mLoginStatus = STATUS_LOGIN_FAIL;
                mSign = null;
            }

            @Override
            public void onConnected() {
                super.onConnected();
                // 未连接->连接成功
                mInitSdkStatus = STATUS_TIM_SUCCESS;
                // 延迟执行login
                if (mLoginStatus == STATUS_NEED_LOGIN) {
                    login();
                }
            }

            @Override
            public void onDisconnected(int code, String desc) {
                super.onDisconnected(code, desc);
                mInitSdkStatus = STATUS_TIM_FAIL;
            }

            @Override
            public void onWifiNeedAuth(String name) {
                super.onWifiNeedAuth(name);
            }

            @Override
            public void onRefreshConversation(List<V2TIMConversation> conversations) {
                super.onRefreshConversation(conversations);
            }

            @Override
            public void onNewMessage(V2TIMMessage msg) {
                super.onNewMessage(msg);
                LogUtils.e("***************收到IM新消息");
                if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    V2TIMCustomElem customElem = msg.getCustomElem();
                    if (customElem != null && customElem.getData() != null) {
                        String str = new String(customElem.getData());
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            final int type = jsonObject.optInt("businessType", 0);
                            if (type == 10000) {
                                //表示已完成服务
                                final ReservationCompleteModel model = new Gson()
                                        .fromJson(str, new TypeToken<ReservationCompleteModel>() {
                                        }.getType());
                                RxBus.get().post("BUS_TAG_APPOINTMENT_REFLUSH", "-1");
                                SelectDialog.show(ActivityUtils.getTopActivity(), "已完成服务", "不知小主对手艺人的服务是否感到满意，快点击去评价~", "去评价", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        CommentProjectActivity.startActivity(model.getData().getId(), model.getData().getProject_id());
                                    }
                                }, "下次再说", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).setCanCancel(true);
                            }
                            V2TIMManager.getMessageManager().markC2CMessageAsRead("mrb_admin", new V2TIMCallback() {
                                @Override
                                public void onError(int code, String desc) {
                                }

                                @Override
                                public void onSuccess() {
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    public void ObtainTxSignService() {
        ObtainTxSignService.startObtainTxSign(mContext);
    }

    public void updateSign() {
        mSign = UserSessionUtils.getTimSign();
        loginTim();
    }

    /**
     * 登陆腾讯im
     */
    public void login() {
        // 判断SDK是否已连接
        if (mInitSdkStatus == STATUS_TIM_FAIL) {
            initTxIm();
            mLoginStatus = STATUS_NEED_LOGIN;// 标记登录，初始化完成后，开始登陆
        } else {
            // 判断sign是否拿到了
            if (TextUtils.isEmpty(mSign)) {
                ObtainTxSignService();
            } else {
                // 检测是否登录
                if (!isLogin()) {
                    loginTim();
                } else {
                    log("已登录");
                }
            }
        }
    }

    /**
     * 登出腾讯im,里面包含tx-sdk销毁
     */
    public void logout() {
        disposeSuggest();
        if (isLogin()) {
            TUIKit.logout(new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    mLoginStatus = STATUS_LOGIN_FAIL;
                    TUIKit.unInit();
                    log("tim退出成功");
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    mLoginStatus = STATUS_LOGIN_FAIL;
                    TUIKit.unInit();
                    log("tim退出失败,原因=" + errMsg);
                }
            });
        }
    }

    /**
     * 当前是否是登陆状态
     */
    public boolean isLogin() {
        if (mLoginStatus == STATUS_LOGIN_SUCCESS) {
            return true;
        }
        return false;
    }

    /**
     * 向腾讯服务器登陆
     */
    private void loginTim() {
        disposeSuggest();
        Observable.interval(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mLoginDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        log("每隔两秒检查登录中");
                        if (!isLogin() && mLoginStatus != STATUS_LOGIN_CONNECTING) {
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

    public void disposeSuggest() {
        if (mLoginDisposable != null && !mLoginDisposable.isDisposed()) {
            mLoginDisposable.dispose();
        }
    }

    private void realyLogTim() {
        final MemberInfoEntity memberInfoEntity = UserSessionUtils.getMemberInfo();
        if (memberInfoEntity == null) {
            log("用户信息为null");
            return;
        }
        final String uid = memberInfoEntity.getUid();
        log("准备登录 uid=" + uid);
        mLoginStatus = STATUS_LOGIN_CONNECTING;
        TUIKit.login(uid, mSign, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                log("tim登录成功userid=" + uid);
                mLoginStatus = STATUS_LOGIN_SUCCESS;
                getPointMsgNum();
                // 设置用户信息
                setUserInfo();
                // 登陆成功,发出消息,刷新聊天列表
                RxBus.get().post("BUS_HOME_IM_LOGIN_SUCCESS", "" + mLoginStatus);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                log("tim登录失败原因=" + errMsg);
                mLoginStatus = STATUS_LOGIN_FAIL;
            }
        });
    }

    /**
     * 设置用户信息
     */
    public void setUserInfo() {
        MemberInfoEntity memberInfoEntity = UserSessionUtils.getMemberInfo();
        if (memberInfoEntity == null) {
            return;
        }
        String nickname = memberInfoEntity.getNickname();
        String faceurl = memberInfoEntity.getAvatarUrl();
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        if (nickname != null && nickname.trim().length() > 0) {
            info.setNickname(nickname);
        }
        if (faceurl != null && faceurl.trim().length() > 0) {
            info.setFaceUrl(faceurl);
        }
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {
                // 操作失败
            }
        });
    }

    /**
     * 获取未读消息数
     * 监听新会话和会话变化，重新计算未读消息数
     */
    private void getPointMsgNum() {
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                super.onNewConversation(conversationList);
                if (conversationList != null) {
                    changeNum(conversationList);
                }
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                super.onConversationChanged(conversationList);
                if (conversationList != null) {
                    changeNum(conversationList);
                }
            }
        });
    }

    /**
     * 发起消息点变化
     */
    public void changeNum(List<V2TIMConversation> conversationList) {
        if (conversationList != null && conversationList.size() > 0) {
            int pointNum = 0;
            for (V2TIMConversation conversation : conversationList) {
                // 占位过滤
                if (conversation != null && !conversation.getUserID().equals("mrb_admin")) {
                    pointNum += conversation.getUnreadCount();
                }
            }
            RxBus.get().post("BUS_HOME_MSG_POINT_NUM", "" + pointNum);
        }
    }

    private void log(String msg) {
        LogUtils.dTag("txmanager", msg);
    }
}
