/*
 * Presenter and view contract for the home conversation list, driven by the conversation-list
 * manager inside TXManager. registerTxConversationListener installs one conversation listener and
 * adds a login listener. Loaded pages and new conversations go to showContent or showError,
 * changes go to updateList, and delete results go to remove or a toast. getAllMsgLists records the
 * refresh flag, picks a cursor and requests a page; the results arrive later through that
 * listener. The adapter built here binds each row and attaches a drag-to-delete unread badge.
 * unRegisterTxConversationListener must balance registration so neither listener outlives the
 * screen.
 */
package com.rennofen.user.mrb.contract.msg;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import com.rennofen.user.core.base.BaseAdapter;
import com.rennofen.user.core.image.ImageHelper;
import com.rennofen.user.core.image.TTImageView;
import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.core.view.adapter.vlayout.BaseHolder;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.entity.msg.MessageListBean;
import com.rennofen.user.mrb.ui.msg.listener.IMrbConversationListener;
import com.rennofen.user.mrb.ui.msg.listener.MrbTimLoginListener;
import com.rennofen.user.mrb.ui.msg.manager.TXManager;
import com.rennofen.user.mrb.utils.DateUtils;
import com.rennofen.user.mrb.widgets.badgeview.Badge;
import com.rennofen.user.mrb.widgets.badgeview.QBadgeView;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

public class HomeMessageContract {

    /**
     * Besides the LoadingView contract, the view gets whole changed conversations through
     * updateList and single removals by conversation ID.
     */
    public interface View extends LoadingView<List<MessageListBean>> {
        void updateList(List<MessageListBean> data);
        void remove(String conversationID);

    }

    public static class Presenter extends ViewTypePresenter<View> {

        /**
         * page is the cursor passed to getConversationList; size caps each request at 20
         * conversations.
         */
        private int page = 0;
        private int size = 20;

        /**
         * Shared between getAllMsgLists and the listener callbacks; volatile makes the latest flag
         * visible to the callbacks whatever thread they run on. Each response reports the flag of
         * the most recent request, not of the request that produced it.
         */
        private volatile boolean pullToRefresh;

        /**
         * 通知注册会话通知
         */
        public void registerTxConversationListener() {
            TXManager.getInstance().getTXMsgListManager().setConversationListener(null);
            TXManager.getInstance().getTXMsgListManager().setConversationListener(new IMrbConversationListener() {
                @Override
                public void onSuccess(List<MessageListBean> msgListBeans) {
                    // The view receives the refresh flag of the last getAllMsgLists call, so it
                    // can tell a refreshed first page from a load-more page.
                    getView().showContent(pullToRefresh,msgListBeans);
                }

                @Override
                public void onError(int code, String msg) {
                    getView().showError(pullToRefresh,code,msg);
                }

                // Sync progress callbacks are ignored; lists reach the view only through the load,
                // new-conversation and changed-conversation callbacks.
                @Override
                public void onSyncServerStart() {

                }

                @Override
                public void onSyncServerFinish() {

                }

                @Override
                public void onSyncServerFailed() {

                }

                @Override
                public void onNewConversation(List<MessageListBean> msgListBeans) {
                    // New conversations are delivered like a loaded page, with the last refresh
                    // flag, not through updateList.
                    getView().showContent(pullToRefresh,msgListBeans);
                }

                @Override
                public void onConversationChanged(List<MessageListBean> msgListBeans) {
                    getView().updateList(msgListBeans);
                }

                @Override
                public void deleteConversationSuccess(String conversationId) {
                    // Finishes the deletion that a badge drag in the adapter starts; only here
                    // does the row leave the view.
                    getView().remove(conversationId);
                }

                @Override
                public void deleteConversationFail(int code, String desc) {
                    // The error code and description are dropped; the user sees only a generic
                    // failure toast.
                    getView().showToast("删除失败");
                }
            });
            // A successful login reloads the list from cursor 0 through mMrbTimLoginListener; the
            // matching removal is in unRegisterTxConversationListener.
            TXManager.getInstance().addTimLoginListeners(mMrbTimLoginListener);
        }

        /**
         * 反注册会话通知
         */
        public void unRegisterTxConversationListener() {
            // Both registrations are undone so that no callback reaches getView after the screen
            // is gone.
            TXManager.getInstance().getTXMsgListManager().setConversationListener(null);
            TXManager.getInstance().removeTimLoginListeners(mMrbTimLoginListener);
        }


        /**
         * 获取会话列表
         */
        public void getAllMsgLists(boolean refreash) {
            // Stored before the request so the asynchronous callbacks for it report with this
            // flag.
            pullToRefresh=refreash;
            // A refresh restarts at cursor 0, and each load-more starts at the cursor the last
            // page returned. For example, refresh then two load-mores request from 0, 20 and 40,
            // each up to 20 conversations.
            if(refreash) { page=0;}
            else { page = (int) TXManager.getInstance().getTXMsgListManager().getNextSeq(); }
            // Nothing is returned; the page arrives through the listener set in
            // registerTxConversationListener, which must already be installed.
            TXManager.getInstance().getTXMsgListManager().getConversationList(page,size);
        }

        /**
         * Each bind loads the avatar into iv_head, sets name, last message and formatted time,
         * then shows the unread count on the dbv badge.
         */
        public BaseAdapter initMsgApater(List<MessageListBean> list){
            return new BaseAdapter<MessageListBean>(list, R.layout.adapter_home_msg_item) {
                @Override
                protected void convert(BaseHolder holder, MessageListBean data) {

                    ImageHelper.obtainImage(holder.getItemView().getContext(),data.getFaceUrl(),
                            holder.<TTImageView>getView(R.id.iv_head));

                    holder.setText(R.id.tv_name,data.getShowName())
                            .setText(R.id.tv_msg_content, data.getLastMessage())
                            .setText(R.id.tv_time, DateUtils.formatTimestamp(data.getTime()));

                    // One badge is created per row view and cached in the TextView's tag; when
                    // RecyclerView reuses the view, the badge is reused and only its number
                    // changes.
                    TextView dbv = holder.getView(R.id.dbv);
                    Badge qBadgeView;
                    Object tag = dbv.getTag();
                    if (tag == null){
                        // The badge takes the presenter's view activity as its context, so the
                        // view must be attached while rows bind.
                        qBadgeView = new QBadgeView(Presenter.this.getView().getContextActivity()).bindTarget(dbv);
                        qBadgeView.setBadgeGravity(Gravity.CENTER_VERTICAL|Gravity.END);
                        qBadgeView.setBadgeTextSize(12, true);

                        // A completed badge drag only requests deletion. The row disappears when
                        // deleteConversationSuccess reaches the view.
                        // This listener outlives the first bind, so it deletes the conversation the
                        // row shows at drag time (its holder's current position), not that first item.
                        qBadgeView.setOnDragStateChangedListener(new Badge.OnDragStateChangedListener() {
                            @Override
                            public void onDragStateChanged(int dragState, Badge badge, android.view.View targetView) {
                                // The NO_POSITION check skips drags on a row that is leaving the
                                // list or not yet laid out, where getItem would have no valid
                                // index.
                                if (dragState == STATE_SUCCEED && holder.getAdapterPosition() != RecyclerView.NO_POSITION){
                                    TXManager.getInstance().getTXMsgListManager().deleteMsgList(getItem(holder.getAdapterPosition()).getConversationID());
                                    LogUtils.d("STATE_SUCCEED");
                                }
                            }
                        });
                        dbv.setTag(qBadgeView);
                    }else {
                        qBadgeView = (Badge) tag;
                    }

                    qBadgeView.setBadgeNumber(data.getUnreadCount());
                }
            };
        }

        //登录成功刷新消息列表
        private MrbTimLoginListener mMrbTimLoginListener = new MrbTimLoginListener(){
            // Fires after a successful login and forces a full refresh, so the list restarts at
            // cursor 0 with pullToRefresh set; login errors are ignored below.
            @Override
            public void onSuccess() {
                getAllMsgLists(true);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        };


    }


}
