/*
 * Shows a one-to-one chat with the peer in userID and sends text, emoji and image messages to that
 * peer through the presenter. The presenter pushes history pages and status changes back through
 * insertMsg and updateMsgStatus. Both mutate mDataLists, the LinkedList the adapter renders, and
 * then notify the adapter. mBottomStatus is a small state machine shared by the input-bar tap
 * handler, the soft-keyboard callbacks and updateBottomStatus. It decides whether the keyboard,
 * the emoji fragment, the more fragment or nothing occupies the bottom area. The message listener
 * is registered in obtainData before the first load and unregistered in onDestroy.
 */
package com.rennofen.user.mrb.ui.msg.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.user.core.view.activity.BaseTopActivity;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.app.MrbApplication;
import com.rennofen.user.mrb.contract.msg.MessageDetailsContract;
import com.rennofen.user.mrb.entity.msg.MessageBean;
import com.rennofen.user.mrb.ui.msg.adapter.MessageAdapter;
import com.rennofen.user.mrb.ui.msg.fragment.MessageEmojiFragment;
import com.rennofen.user.mrb.ui.msg.fragment.MessageMoreFragment;
import com.rennofen.user.mrb.ui.msg.listener.MessageHandlerListener;
import com.rennofen.user.mrb.utils.DateUtils;
import com.rennofen.user.mrb.utils.SoftKeyBoardUtils;
import com.rennofen.user.mrb.widgets.decoration.LineItemDecoration;
import com.rennofen.user.mrb.widgets.msg.InputLayoutView;
import com.rennofen.user.mrb.widgets.msg.InputTopLayoutView;
import com.rennofen.user.mrb.widgets.msg.MsgClickListener;
import com.rennofen.user.mrb.widgets.msg.MsgResultListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.LinkedList;
import java.util.List;

@Route(path = "/message/message_details")
public class MsgDetailsActivity extends BaseTopActivity<MessageDetailsContract.View, MessageDetailsContract.Presenter> implements MessageDetailsContract.View {
    /**
     * Filled from the "userID" Intent extra by the ARouter syringe. It is handed to MessageAdapter
     * once in initRecycleView and is read again on every load and send.
     */
    @Autowired
    public String userID;

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ilv)
    InputLayoutView ilv;
    @BindView(R.id.fl_bottom)
    FrameLayout flBottom;
    @BindView(R.id.itlv)
    InputTopLayoutView itlv;

    /**
     * mBottomStatus takes one of these four values: NONE means nothing is open, EMOJI and MORE
     * name the open fragment, and KERBOARD means the soft keyboard is up.
     */
    private static final int BOTTOM_STATUS_NONE = 0;
    private static final int BOTTOM_STATUS_EMOJI = 1;
    private static final int BOTTOM_STATUS_MORE = 2;
    private static final int BOTTOM_STATUS_KERBOARD = 3;
    private int mBottomStatus = BOTTOM_STATUS_NONE;

    private MessageMoreFragment mMoreFragment;

    private MessageEmojiFragment mEmojiFragment;
    private MessageAdapter mAdapter;
    private LinkedList<MessageBean> mDataLists;

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_details;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        setRefreshLayout(refreshLayout);
        // Both the load-service retry and pull-to-refresh call loadData(true), which fetches the
        // page before the head of the list.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, MrbApplication.getInstance().getLoadConverter());
        setEnableRefresh(true);
        // Load-more is off, so older history arrives only through pull-down refresh.
        setEnableLoadMore(false);

        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        itlv.showImage(2, 1);
        itlv.setMsgClickListener(new MsgClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                switch (postion) {
                    case 1:
                        showToast("门店");
                        break;
                    case 2:
                        showToast("jishi");
                        break;

                }
            }
        });
        ilv.setMsgInputListener(new MsgResultListener() {
            @Override
            public void onInputResult(String content) {
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // Whitespace-only text is not empty and is still sent, because only
                // TextUtils.isEmpty filters it.
                getPresenter().sendTextMessage(userID, content);
            }

            @Override
            public void onItemClick(View view, int position) {
                //1 表情, 2 更多, 3 键盘
                switch (position) {
                    case 1:
                        // When the keyboard is up, only the state is set and the keyboard is
                        // hidden. The panel opens later in keyBoardHide, which keeps EMOJI because
                        // it is not KERBOARD. Tapping while emoji is open closes it; from NONE or
                        // MORE it switches to emoji.
                        if (mBottomStatus == BOTTOM_STATUS_KERBOARD) {
                            mBottomStatus = BOTTOM_STATUS_EMOJI;
                            SoftKeyBoardUtils.hideSoftKeyboard((Context) MsgDetailsActivity.this);
                        } else if (mBottomStatus == BOTTOM_STATUS_EMOJI) {
                            mBottomStatus = BOTTOM_STATUS_NONE;
                            updateBottomStatus();
                        } else {
                            mBottomStatus = BOTTOM_STATUS_EMOJI;
                            updateBottomStatus();
                        }
                        break;
                    case 2:
                        // Same three-way toggle as the emoji button, applied to the more panel.
                        if (mBottomStatus == BOTTOM_STATUS_KERBOARD) {
                            mBottomStatus = BOTTOM_STATUS_MORE;
                            SoftKeyBoardUtils.hideSoftKeyboard((Context) MsgDetailsActivity.this);
                        } else if (mBottomStatus == BOTTOM_STATUS_MORE) {
                            mBottomStatus = BOTTOM_STATUS_NONE;
                            updateBottomStatus();
                        } else {
                            mBottomStatus = BOTTOM_STATUS_MORE;
                            updateBottomStatus();
                        }

                        break;
                    case 3:

                        // Both branches end in NONE. With the keyboard up, hiding it lets
                        // keyBoardHide clear the panel; otherwise the panel is hidden directly.
                        if (mBottomStatus == BOTTOM_STATUS_KERBOARD) {
                            mBottomStatus = BOTTOM_STATUS_NONE;
                            SoftKeyBoardUtils.hideSoftKeyboard((Context) MsgDetailsActivity.this);
                        } else if (mBottomStatus != BOTTOM_STATUS_KERBOARD) {
                            mBottomStatus = BOTTOM_STATUS_NONE;
                            updateBottomStatus();
                        }

                        break;

                }
            }

            @Override
            public void onSpeakStatusClick(View view, int position) {
                LogUtils.d("状态" + position);
            }
        });


        //监听键盘弹出和收起事件
        SoftKeyBoardUtils.setOnSoftKeyBoardChangeListener(this, new SoftKeyBoardUtils.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The whole bottom container is hidden while typing, and the state is marked so
                // the next tap knows the keyboard must be dismissed first.
                flBottom.setVisibility(View.GONE);
                mBottomStatus = BOTTOM_STATUS_KERBOARD;
                recyclerView.smoothScrollToPosition(mDataLists.size());
            }

            @Override
            public void keyBoardHide(int height) {

                // The state is reset only if it is still KERBOARD, so an EMOJI or MORE request
                // made while typing survives. Example: NONE, keyboard shows, KERBOARD, emoji tap
                // sets EMOJI and hides the keyboard, this callback keeps EMOJI, and
                // updateBottomStatus shows the emoji fragment.
                flBottom.setVisibility(View.VISIBLE);
                ilv.clearInputFocusable();
                if (mBottomStatus == BOTTOM_STATUS_KERBOARD) {
                    mBottomStatus = BOTTOM_STATUS_NONE;
                }
                updateBottomStatus();
            }
        });
        // This runs last in initView and creates mDataLists, which loadData and the keyboard
        // callback dereference.
        initRecycleView();
    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //默认从底部开始
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        mDataLists = new LinkedList<>();
        // The adapter keeps this same list instance, so every mutation below must be followed by a
        // notify call on mAdapter.
        mAdapter = new MessageAdapter(this, mDataLists, userID);

        recyclerView.setAdapter(mAdapter);

        recyclerView.addItemDecoration(new LineItemDecoration(SizeUtils.dp2px(15)));
    }

    /**
     * The anchor is null on the first load while the list is empty. Otherwise it is the
     * V2TIMMessage of the list head, which is the earliest one shown because refresh pages are
     * inserted at index 0.
     */
    @Override
    public void loadData(boolean isRefresh) {
        //获取消息列表
        getPresenter().getMsgList(isRefresh, userID, mDataLists.size() == 0 ? null : mDataLists.getFirst().getV2TIMMessage());
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void obtainData() {
        //设置监听
        getPresenter().registerMsgListener();
        showLoadWithConvertor(4);
        loadData(true);

    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with registerMsgListener in obtainData.
        super.onDestroy();
        getPresenter().unRegisterMsgListener();
    }

    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public void showContent(boolean isRefresh, MessageBean data) {

    }

    @Override
    public void showError(boolean isRefresh, int code, String msg) {

    }

    /**
     * Refresh pages are inserted at index 0 in their given order, and the pull indicator is
     * finished. For example, [C, D] plus page [A, B] gives [A, B, C, D]. Other batches are
     * appended at the tail. Every item is then logged and the whole list redrawn.
     */
    @Override
    public void insertMsg(boolean isRefresh, List<MessageBean> datas, boolean toBottom) {
        if (isRefresh) {
            mDataLists.addAll(0, datas);
            refreshLayout.finishRefresh();
        } else {
            mDataLists.addAll(datas);
        }
        //打印消息列表
        for (MessageBean messageBean : mDataLists) {
            Log.d("msgid", messageBean.getV2TIMMessage().getMsgID() + ",时间=" + DateUtils.formatTimestamp(messageBean.getV2TIMMessage().getTimestamp()) + ",text=" + messageBean.getV2TIMMessage().getTextElem()
                    + ",userid=" + messageBean.getV2TIMMessage().getUserID());
        }
        mAdapter.notifyDataSetChanged();
        if (toBottom) {
            // Scrolls to the last index so newly appended messages are visible.
            recyclerView.scrollToPosition(mDataLists.size() - 1);
        }
    }

    /**
     * Does a linear scan using MessageBean.equals, replaces the V2TIMMessage of the first match
     * with the incoming one and redraws only that row. If nothing matches, nothing changes.
     */
    @Override
    public void updateMsgStatus(MessageBean bean, boolean checkBottom) {
        if (mDataLists != null) {
            for (int i = 0; i < mDataLists.size(); i++) {
                MessageBean messageBean = mDataLists.get(i);
                if (messageBean.equals(bean)) {
                    messageBean.setV2TIMMessage(bean.getV2TIMMessage());
                    mAdapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @NonNull
    @Override
    public MessageDetailsContract.Presenter createPresenter() {
        return new MessageDetailsContract.Presenter();
    }


    /**
     * KERBOARD and NONE both hide both fragments. EMOJI and MORE make the container visible and
     * swap in the matching fragment.
     */
    private void updateBottomStatus() {
        if (mBottomStatus == BOTTOM_STATUS_KERBOARD) {//键盘
            hideBottom();
        } else if (mBottomStatus == BOTTOM_STATUS_EMOJI) {
            //显示emoji
            flBottom.setVisibility(View.VISIBLE);
            showBottomEmoji();
        } else if (mBottomStatus == BOTTOM_STATUS_MORE) {
            //显示更多
            flBottom.setVisibility(View.VISIBLE);
            showBottomMore();
        } else {
            //隐藏底部
            hideBottom();
        }
    }

    /**
     * 显示加号布局
     */
    private void showBottomMore() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Each fragment is created and added to fl_bottom only once. Later calls just hide and
        // show it, so it keeps its state between openings.
        if (mMoreFragment == null) {
            mMoreFragment = MessageMoreFragment.newInstance();
            fragmentTransaction.add(R.id.fl_bottom, mMoreFragment, "more");
            mMoreFragment.setImageResultListener(mMoreResultListener);
        }
        // The emoji fragment is hidden so only one panel shows at a time.
        if (mEmojiFragment != null) {
            fragmentTransaction.hide(mEmojiFragment);
        }
        fragmentTransaction.show(mMoreFragment);
        fragmentTransaction.commit();
    }

    /**
     * 表情处理
     */

    private void showBottomEmoji() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (mEmojiFragment == null) {
            mEmojiFragment = MessageEmojiFragment.newInstance();
            // The emoji fragment shares mMoreResultListener, so delete, emoji and send actions
            // from either panel act on the same input view.
            mEmojiFragment.setEmojiInputResultListener(mMoreResultListener);
            fragmentTransaction.add(R.id.fl_bottom, mEmojiFragment, "emoji");


        }
        if (mMoreFragment != null) {
            fragmentTransaction.hide(mMoreFragment);
        }


        fragmentTransaction.show(mEmojiFragment);
        fragmentTransaction.commit();
    }

    /**
     * 隐藏底下的emoji和加号布局
     */
    private void hideBottom() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (mMoreFragment != null) {
            fragmentTransaction.hide(mMoreFragment);
        }
        if (mEmojiFragment != null) {
            fragmentTransaction.hide(mEmojiFragment);
        }
        fragmentTransaction.commit();

    }


    /**
     * The listener routes panel actions into ilv's text and sends messages to userID through the
     * presenter.
     */
    MessageHandlerListener mMoreResultListener = new MessageHandlerListener() {
        @Override
        public void removeLastText() {
            // Guards against the bound views already being cleared by unbind.
            if (ilv != null) {
                ilv.removeLastText();
            }
        }

        @Override
        public void sendSure() {
            // Sends the current input text, dropping empty input, then clears the field.
            if (TextUtils.isEmpty(ilv.getMsgText())) {
                return;
            }
            getPresenter().sendTextMessage(userID, ilv.getMsgText());
            // The field is cleared only after the send call is made with the current text.
            ilv.clearInputText();
        }

        @Override
        public void addEmojiText(String emoji) {
            if (ilv != null) {
                ilv.addText(emoji);
            }
        }

        @Override
        public void sendImageMessage(List<String> list) {
            super.sendImageMessage(list);
            // The list of image entries goes to the presenter unchanged, for the same peer as text
            // messages.
            getPresenter().sendImageMessage(userID, list);
        }
    };


}
