/*
 * Shows the IM conversation list inside a loading-state wrapper and fetches its data through the
 * MsgListContract presenter. When the fragment becomes visible, it checks the session token and
 * the IM login state before loading, and results come back through showContent or showError.
 * Event-bus messages for new messages and for IM login success also trigger a reload, but only
 * after obtainData has created the adapter. The isLoad flag is set by loadData and cleared by
 * showContent or showError, so these triggers do not start a second request while one is pending.
 */
package com.rennofen.user.mrb.ui.newmsg.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.rennofen.user.core.view.fragment.LoadRefreshFragment;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.newmsg.MsgListContract;
import com.rennofen.user.mrb.ui.newmsg.manager.ImManager;
import com.rennofen.user.mrb.utils.UserSessionUtils;
import com.rennofen.user.mrb.widgets.LoadCallback.EmptyViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.ErrorViewCallback;
import com.rennofen.user.mrb.widgets.LoadCallback.LoadingViewCallback;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * 消息列表页
 */
public class MsgListFragment extends LoadRefreshFragment<MsgListContract.View, MsgListContract.Presenter> implements MsgListContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.msg_list)
    ConversationLayout msgList;

    private ConversationListAdapter mConversationListAdapter;
    /**
     * True from a loadData call until showContent or showError runs; every reload trigger in this
     * class checks it first.
     */
    boolean isLoad;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static MsgListFragment newInstance() {
        MsgListFragment msgListFragment = new MsgListFragment();
        Bundle bundle = new Bundle();
        msgListFragment.setArguments(bundle);
        return msgListFragment;
    }

    @Override
    protected boolean initView(@Nullable Bundle savedInstanceState) {
        // Wraps the conversation layout with loading, empty and error views; a reload from any of
        // them first shows the loading state via showLoading(false) and then requests the list
        // again.
        setLoadService(msgList, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoading(false);
                loadData(true);
            }
        },
                MrbApplication.getInstance().getLoadConverter(),
                new LoadingViewCallback(),
                new EmptyViewCallback(R.mipmap.xxtz_icon, R.string.tx_im_empty),
                new ErrorViewCallback());
        return false;
    }

    @Override
    public void obtainData() {
        // Builds the adapter and item listeners; callMsgPoint and imLoginSuccess do nothing until
        // this has run, since both check the adapter for null.
        initConversation();
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // Without a token, no request is made; with a token, data loads only if the IM manager
        // reports a login, otherwise another state is shown and imLoginSuccess can later start the
        // load.
        if (!UserSessionUtils.hasToken()) {
            showLoadWithConvertor(2);
        } else {
            if (ImManager.getInstance().isLogin()) {// 是否登录过了
                loadData(true);
            } else {
                showLoadWithConvertor(1);// 有用户信息,但是没有登录过
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    private void initConversation() {
        msgList.getTitleBar().setVisibility(View.GONE);
        // The adapter holds no data until showContent gives it a provider.
        mConversationListAdapter = new ConversationListAdapter();
        msgList.getConversationList().setAdapter(mConversationListAdapter);
        ConversationListLayout listLayout = msgList.getConversationList();
        listLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listLayout.setItemTopTextSize(16);
        listLayout.setItemBottomTextSize(12);
        listLayout.setItemDateTextSize(10);
        // The avatar radius is converted from 25 dp to pixels for the current screen density.
        listLayout.setItemAvatarRadius(SizeUtils.dp2px(25f));

        //长按会话列表item回调
        listLayout.setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo messageInfo) {
                // A long press hands the position and item straight to the presenter for deletion,
                // with no confirmation step here.
                getPresenter().deleteConversation(position, messageInfo);
            }
        });

        listLayout.setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                // The chat opens only when the IM SDK login status equals 1; otherwise the IM
                // manager's signature service is requested instead, and the tap has no other
                // effect.
                if (TIMManager.getInstance().getLoginStatus() == 1) {
                    getPresenter().messageAsRead(messageInfo.getType(), messageInfo.getId(), messageInfo.getId());
                    // C2C items open a one-to-one chat and every other type maps to a group chat,
                    // using the item's title and id.
                    getPresenter().enterChatLayout(messageInfo.getType() == ConversationInfo.TYPE_C2C ?
                                    TIMConversationType.C2C : TIMConversationType.Group, messageInfo.getTitle(),
                            messageInfo.getId());
                    // Marks the cached last message read so the item reflects it without a reload;
                    // this is skipped when the conversation has no last message.
                    if (messageInfo.getLastMessage() != null) {
                        messageInfo.getLastMessage().setRead(true);
                    }
                } else {
                    ImManager.getInstance().ObtainTxSignService();
                }
            }
        });
    }

    @NonNull
    @Override
    public MsgListContract.Presenter createPresenter() {
        return new MsgListContract.Presenter();
    }

    @Override
    public void showLoading(boolean isEmpty) {
        // isEmpty true shows state 1 and false shows state 4, the same state showContent uses when
        // data is present.
        showLoadWithConvertor(isEmpty ? 1 : 4);
    }

    @Override
    public void showError(boolean isEmpty, int code, String desc) {
        // Clears the load flag so later bus events or reloads can request again; code and desc are
        // not used.
        isLoad = false;
        showLoadWithConvertor(3);
    }

    @Override
    public void loadData(boolean isEmpty) {
        // The flag is set before the request so events arriving meanwhile do not start another
        // one; isEmpty is ignored.
        isLoad = true;
        getPresenter().getConversationListData();
    }

    @Override
    public void showContent(boolean isEmpty, ConversationProvider conversationProvider) {
        isLoad = false;
        // Copies every conversation except the one with id "mrb_admin" and writes the filtered
        // list back into the provider, so the adapter never receives that entry.
        ArrayList<ConversationInfo> list = new ArrayList<>();
        for (ConversationInfo info : conversationProvider.getDataSource()) {
            if (!info.getId().equals("mrb_admin")) {
                list.add(info);
            }
        }
        conversationProvider.setDataSource(list);
        // Emptiness is judged after filtering, so a list holding only the excluded conversation
        // shows the empty state, and the adapter keeps its previous provider.
        if (CollectionUtils.isEmpty(conversationProvider.getDataSource())) {
            // 没有数据
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            mConversationListAdapter.setDataProvider(conversationProvider);
        }
    }

    @Override
    public void deleteConversation(int position, ConversationInfo messageInfo) {
        // If the layout's delete throws, the whole list is reloaded instead, unless a load is
        // already running.
        try {
            msgList.deleteConversation(position, messageInfo);
        } catch (Exception e) {
            if (!isLoad) {
                loadData(true);
            }
        }
    }

    /**
     * 消息改变接收事件
     */
    @Subscribe(tags = {@Tag("BUS_HOME_MSG_POINT_NUM")}, thread = EventThread.MAIN_THREAD)
    public void callMsgPoint(String noData) {
        // The payload is only checked for null; any non-null string triggers a reload when the
        // adapter exists and no load is pending.
        if (noData != null) {
            if (mConversationListAdapter != null && !isLoad) {// 已初始化，且没有正在加载
                loadData(true);
            }
        }
    }

    /**
     * im登陆成功接收事件
     */
    @Subscribe(tags = {@Tag("BUS_HOME_IM_LOGIN_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void imLoginSuccess(String status) {
        // Reloads after IM login, the case onVisible leaves waiting when it finds no login,
        // provided the adapter exists and no load is pending.
        if (mConversationListAdapter != null) {
            if (!isLoad) {
                loadData(true);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_newmsg_list;
    }

    @Override
    protected void initEvent() {

    }
}
