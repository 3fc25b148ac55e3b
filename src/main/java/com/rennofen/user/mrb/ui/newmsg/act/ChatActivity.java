/*
 * Shows a chat screen reached through the router path /message/message_details_new. A caller uses
 * startActivity, which looks up the peer's nickname, packs a ChatInfo and navigates, and the
 * router injects that ChatInfo into chatInfo. initView then configures the chat panel's title,
 * message list and input box, and obtainData asks the backend for a type that picks which shortcut
 * images the input entrance shows and where taps on them lead. Title-bar back taps pass through
 * the click aspect before the activity finishes, and destroying the screen makes the chat panel
 * exit.
 */
package com.rennofen.user.mrb.ui.newmsg.act;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.user.core.base.BaseModel;
import com.rennofen.user.core.http.ExceptionHandle;
import com.rennofen.user.core.http.HttpCallback;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.api.ApiHelper;
import com.rennofen.user.mrb.entity.response.TxImTypeEntity;
import com.rennofen.user.mrb.utils.SoftKeyBoardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputEntranceLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/message/message_details_new")
public class ChatActivity extends BaseTopActivity implements View.OnClickListener {

    @BindView(R.id.chat_ll)
    LinearLayout chatLl;
    @BindView(R.id.chat_layout)
    ChatLayout chatLayout;
    @Autowired
    public ChatInfo chatInfo;

    /**
     * Navigation waits for an asynchronous profile lookup of id. On success the first profile's
     * nickname becomes the chat name, and on error the chat opens without a name. If the lookup
     * returns null or an empty list, nothing opens at all.
     */
    public static void startActivity(TIMConversationType type, String name, String id) {
        final ChatInfo userInfo = new ChatInfo();
        List<String> list = new ArrayList<>();
        list.add(id);
        V2TIMManager.getInstance().getUsersInfo(list, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                if (v2TIMUserFullInfos == null || v2TIMUserFullInfos.size() == 0) return;
                userInfo.setChatName(v2TIMUserFullInfos.get(0).getNickName());
                userInfo.setType(type.value());
                userInfo.setId(id);
                userInfo.setTopChat(false);
                // The extra key must stay chatInfo, because that is the key the injector reads
                // back into the field.
                ARouter.getInstance().build("/message/message_details_new").withSerializable("chatInfo", userInfo).navigation();
            }

            @Override
            public void onError(int i, String s) {
                userInfo.setType(type.value());
                userInfo.setId(id);
                userInfo.setTopChat(false);
                ARouter.getInstance().build("/message/message_details_new").withSerializable("chatInfo", userInfo).navigation();
            }
        });

    }

    /**
     * Shortcut for a one-to-one (C2C) conversation.
     */
    public static void startActivity(String name, String id) {
        startActivity(TIMConversationType.C2C, name, id);
    }

    @Override
    public int getLayoutId() {
        // The bar styling is applied together with the layout lookup. Below Lollipop it is
        // skipped, and only the layout id is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置当前窗口装饰的状态栏颜色
            getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
            //设置当前窗口装饰的手机底部导航栏颜色
            getWindow().setNavigationBarColor(getResources().getColor(R.color.navigation_bar_color));
            // OR-ing keeps the flags already set on the decor view and adds the two light-bar
            // flags.
            int option = getWindow().getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            //状态栏和导航栏使用浅色模式（深色图标）
            getWindow().getDecorView().setSystemUiVisibility(option);
        }
        return R.layout.activity_new_chat;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        initChatLayout();
    }

    private void initChatLayout() {
        // Without a ChatInfo the panel is left unconfigured, yet the keyboard listener and the
        // height adjustment below still run.
        if (null != chatInfo) {
            //聊天面板初始化
            chatLayout.initDefault();
            //单聊或者群聊
            chatLayout.setChatInfo(chatInfo);
            //头部布局初始化
            initTitleLayout();
            //消息列表初始化
            initMsgLayout();
            //输入框初始化
            initInputLayout();
        }
        // Both callbacks resize the chat panel to the height SoftKeyBoardUtils reports for the new
        // keyboard state, so the panel tracks the keyboard opening and closing.
        SoftKeyBoardUtils.setListener(this, new SoftKeyBoardUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                ViewGroup.LayoutParams linearParams = chatLayout.getLayoutParams();
                linearParams.height = height;
                chatLayout.setLayoutParams(linearParams);
            }

            @Override
            public void keyBoardHide(int height) {
                ViewGroup.LayoutParams linearParams = chatLayout.getLayoutParams();
                linearParams.height = height;
                chatLayout.setLayoutParams(linearParams);
            }
        });
        // Posting defers the first sizing until the panel has been laid out, then sets its height
        // to the content height the helper measures.
        chatLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams linearParams = chatLayout.getLayoutParams();
                linearParams.height = SoftKeyBoardUtils.getContentHeight(getContextActivity());
                chatLayout.setLayoutParams(linearParams);
            }
        });
    }

    private void initInputLayout() {
        InputLayout inputLayout = chatLayout.getInputLayout();
        //不禁用拍照功能
        inputLayout.disableCaptureAction(false);
        //不禁用录像功能
        inputLayout.disableVideoRecordAction(false);
        //禁用发文件功能
        inputLayout.disableSendFileAction(true);
        //开启音视频通话功能
        inputLayout.enableAudioCall();

        // The send button is looked up by id inside the input layout and recoloured orange with
        // white text.
        Button button = inputLayout.findViewById(R.id.send_btn);
        button.setTextColor(getResourceColor(R.color.white));
        button.setBackgroundColor(getResourceColor(R.color.text_orange));

        EditText editText = inputLayout.getInputText();
        // The cursor drawable resource is reset through reflection on a private TextView field. If
        // that field is missing or inaccessible, the exception is only printed and the default
        // cursor remains.
        try {
            Field f = android.widget.TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(editText, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initMsgLayout() {
        MessageLayout messageLayout = chatLayout.getMessageLayout();
        // Names above bubbles are hidden on both sides, and both directions share one text colour
        // but use different bubble drawables.
        messageLayout.setAvatarRadius(100);
        messageLayout.setAvatarSize(new int[]{40, 40});
        messageLayout.setLeftNameVisibility(View.GONE);
        messageLayout.setRightNameVisibility(View.GONE);
        messageLayout.setRightBubble(ContextCompat.getDrawable(this, R.drawable.shape_orange_5));
        messageLayout.setLeftBubble(ContextCompat.getDrawable(this, R.drawable.chat_other_bg));
        messageLayout.setChatContextFontSize(14);
        messageLayout.setRightChatContentFontColor(ContextCompat.getColor(this, R.color.color_333333));
        messageLayout.setLeftChatContentFontColor(ContextCompat.getColor(this, R.color.color_333333));
        messageLayout.setChatTimeFontSize(12);
        // A colour resource is loaded as a drawable to serve as the tip bubble background.
        messageLayout.setTipsMessageBubble(ContextCompat.getDrawable(this, R.color.color_ffffff));
        messageLayout.setTipsMessageFontSize(12);
        messageLayout.setTipsMessageFontColor(ContextCompat.getColor(this, R.color.color_999999));
    }

    private void initTitleLayout() {
        TitleBarLayout titleBarLayout = chatLayout.getTitleBar();
        titleBarLayout.getRightGroup().setVisibility(View.INVISIBLE);
        titleBarLayout.getLeftGroup().setVisibility(View.VISIBLE);
        titleBarLayout.getLeftIcon().setImageResource(R.mipmap.back_black);
        TextView textView = titleBarLayout.getMiddleTitle();
        // The cast assumes the title sits in a RelativeLayout. The rule centres it, the 15 dp
        // right margin keeps it off the edge, and single-line end ellipsis truncates long names.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        params.rightMargin = SizeUtils.dp2px(15f);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.page_title_left_group);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        // Taps on the left group reach onClick, whose body matches page_title_left_group to close
        // the screen.
        titleBarLayout.setOnLeftClickListener(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void obtainData() {
        // The type request needs the conversation id, so without a ChatInfo nothing is fetched.
        if (chatInfo != null) {
            getTxImType(chatInfo.getId());
        }
    }

    /**
     * 创建Presenter
     */
    @NonNull
    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        return new ViewTypePresenter<>();
    }

    /**
     * The response's type selects which entrance images show. The listener installed alongside it
     * maps position 1 to the store home page and position 2 to the personal home page, both keyed
     * by the conversation id, and other positions do nothing. Request errors are ignored, leaving
     * the entrance untouched.
     */
    public void getTxImType(final String code) {
        ApiHelper.getClient()
                .request(ApiHelper.getService().getTxImType(code),
                        getLifecycleProvider(), new HttpCallback<BaseModel<TxImTypeEntity>>() {
                    @Override
                    public void start(Disposable d) {

                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(BaseModel<TxImTypeEntity> response) {
                        TxImTypeEntity txImTypeEntity = response.getData();
                        chatLayout.getInputEntranceLayout().showImage(txImTypeEntity.getType());
                        chatLayout.getInputEntranceLayout().setMsgClickListener(new InputEntranceLayout.MsgClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // chatInfo is checked again at tap time, so a missing ChatInfo
                                // makes the tap do nothing.
                                if (chatInfo == null) return;
                                switch (position) {
                                    case 1:
                                        ARouter.getInstance().build("/beautysalon/home").withString("storeCode", chatInfo.getId()).navigation();
                                        break;
                                    case 2:
                                        ARouter.getInstance().build("/beautysalon/personhome").withString("beauCode", chatInfo.getId()).navigation();
                                        break;
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                    }
                });
    }

    //点击事件交给 AspectJ 切面处理，实际逻辑在 onClick_aroundBody0
    @Override
    public void onClick(View view) {
        // The click is not handled here. A join point for this call is built from the static part
        // prepared in the class initializer, and a closure carrying the activity, view and join
        // point goes to ClickAspect.aroundClick, which decides whether onClick_aroundBody0 runs.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            com.blankj.utilcode.aop.ClickAspect aspect = com.blankj.utilcode.aop.ClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new ChatActivity$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any Throwable from the aspect, checked or not, is rethrown as is without being
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Static description of the onClick execution, created once when the class loads and shared by
     * every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        // This must run before any click so that makeJP never receives a null static part.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ChatActivity.java", ChatActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.user.mrb.ui.newmsg.act.ChatActivity", "android.view.View", "v", "", "void"), 322);
    }

    /**
     * Real click body. Only the title bar's left group is handled, finishing the activity with the
     * backward slide animations, and every other view is ignored.
     */
    static final void onClick_aroundBody0(ChatActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.page_title_left_group:
                com.blankj.utilcode.util.ActivityUtils.finishActivity(activity.getContextActivity(), R.anim.bga_sbl_activity_backward_enter,
                        R.anim.bga_sbl_activity_backward_exit);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The panel is told to leave the conversation before the base class tears down. The null
        // check covers a destroy that happens before the views were bound.
        if (chatLayout != null) {
            chatLayout.exitChat();
        }
        super.onDestroy();
    }

    //不声明受检异常的情况下重新抛出任意异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, and the cast is erased at run time,
        // so the original throwable propagates unchanged. The RuntimeException return type only
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
