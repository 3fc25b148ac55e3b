/*
 * Presenter and view contract for a conversation list built on the TUIKit conversation manager.
 * getConversationListData loads a ConversationProvider and hands it to the view on the main
 * thread, bound to the view's lifecycle. The presenter also clears unread counts through
 * V2TIMManager and opens the chat screen. Deletion runs through a confirm dialog and only then
 * calls the view's deleteConversation.
 */
package com.rennofen.user.mrb.contract.newmsg;

import android.annotation.SuppressLint;

import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.R;
import com.rennofen.user.mrb.ui.newmsg.act.ChatActivity;
import com.rennofen.user.mrb.utils.SelectDialog;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MsgListContract {

    /**
     * The view receives the ConversationProvider as its content and carries out the removal once
     * the user confirms.
     */
    public interface View extends LoadingView<ConversationProvider> {
        void deleteConversation(int position, ConversationInfo conversation);
    }

    public static class Presenter extends ViewTypePresenter<View> {


        //消息已读

        /**
         * 清除消息未读数：1 为单聊，其余为群聊
         */
        public void messageAsRead(int position, String userId, String groupId) {

            // Both outcomes are ignored, so a failed mark-as-read gives no feedback.
            V2TIMCallback callback = new V2TIMCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int code, String desc) {
                }
            };

            // position picks the chat type, not a list index: only 1 marks the C2C chat with
            // userId as read; 0 or 2 take the group branch and use groupId instead.
            if (position == 1) {
                V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, callback);
            } else {
                V2TIMManager.getMessageManager().markGroupMessageAsRead(groupId, callback);
            }
        }

        /**
         * The conversation type is not used; only id and title reach ChatActivity.
         */
        public void enterChatLayout(TIMConversationType type, String id, String title) {
            ChatActivity.startActivity(id, title);
        }

        public void getConversationListData() {
            ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
                @SuppressLint("CheckResult")
                @Override
                public void onSuccess(Object data) {
                    // fromArray with one argument emits just that object. The work is subscribed
                    // on the io scheduler and observed on the main thread, so showContent runs on
                    // the UI thread, and bindToLifecycle stops delivery once the view's lifecycle
                    // ends.
                    Observable.fromArray(data)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .compose(getView().getLifecycleProvider().<Object>bindToLifecycle())
                            .subscribe(new Consumer<Object>() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    getView().showContent(false, (ConversationProvider)o);
                                }
                            });
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    // Errors are shown with refresh false, and the module name is dropped.
                    getView().showError(false,errCode,errMsg);
                }
            });
        }

        public void deleteConversation(int position, ConversationInfo conversation) {
            // A null conversation shows no dialog.
            if (null == conversation) return;

            // The dialog needs the view's activity as its context.
            SelectDialog selectDialog = new SelectDialog(getView().getContextActivity());
            selectDialog.setContentText(StringUtils.getString(R.string.is_delete_conversation)).setLeftText(StringUtils.getString(R.string.cancel)).setRightText(StringUtils.getString(R.string.delete))
            .setOnDialogClickListener(new SelectDialog.OnDialogClickListener() {
                @Override
                public void onLeftClick() {

                }

                @Override
                public void onRightClick() {
                    // Only the delete button forwards the same position and conversation to the
                    // view, which performs the removal.
                    getView().deleteConversation(position, conversation);
                }
            });
            // showDialog returns at once; any deletion happens later and only on the delete
            // button.
            selectDialog.showDialog();
        }
    }
}
