/*
 * Presenter and view contract for a one-to-one chat screen built on the message manager inside
 * TXManager. One message listener, added by registerMsgListener and removed by
 * unRegisterMsgListener, carries history pages, incoming messages and send results back to the
 * view. getMsgList requests a page of C2C history. Text and image sends insert the outgoing
 * message into the view at once, and the send result later comes through the same listener.
 */
package com.rennofen.user.mrb.contract.msg;

import android.text.TextUtils;

import com.rennofen.user.core.view.mvp.LoadingView;
import com.rennofen.user.core.view.mvp.ViewTypePresenter;
import com.rennofen.user.mrb.entity.msg.MessageBean;
import com.rennofen.user.mrb.ui.msg.listener.MrbTimMessageListenerImpl;
import com.rennofen.user.mrb.ui.msg.manager.TXManager;
import com.rennofen.user.mrb.ui.msg.manager.TXMessageManager;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;

import java.util.LinkedList;
import java.util.List;

public class MessageDetailsContract {

    /**
     * insertMsg takes a refresh flag, a batch of messages and whether to scroll; updateMsgStatus
     * reports the outcome for a sent message.
     */
    public interface View extends LoadingView<MessageBean> {
        void insertMsg(boolean isReffreah, List<MessageBean> data, boolean isScroll);
        void updateMsgStatus(MessageBean v2TIMMessage, boolean isOK);
    }

    public static class Presenter extends ViewTypePresenter<View> {

        /**
         * True until the first history page is delivered; it is passed as insertMsg's scroll flag,
         * so the first page is inserted with scrolling and later pages without.
         */
        private boolean isFrist=true;
        private boolean pullToRefresh;
        /**
         * Page size for history requests; it starts at 10.
         */
        private int paseSize=10;

        /**
         * 通知注册消息推送通知
         */
        public void registerMsgListener() {
            TXManager.getInstance().getTXMessageManager().addAdvancedMsgListener(mMrbTimMessageListener);
        }

        /**
         * 通知反注册消息推送通知
         */
        public void unRegisterMsgListener() {
            TXManager.getInstance().getTXMessageManager().removeAdvancedMsgListener(mMrbTimMessageListener);
        }


        /**
         * 获取消息历史列表
         */
        public void getMsgList(boolean refresh, String userId, V2TIMMessage startTimMsg) {
            // Kept for onHistorySuccess, which passes it to insertMsg when the page arrives.
            this.pullToRefresh=refresh;

            if(startTimMsg==null){
                LogUtils.d("msgid=null");
            }else {
                LogUtils.d("msgid="+startTimMsg.getMsgID());
            }
            TXMessageManager txMessageManager = TXManager.getInstance().getTXMessageManager();
            if(paseSize!=10){
                paseSize+=10;
            }
            // The page comes back through onHistorySuccess or onHistoryError of the registered
            // listener, not as a return value.
            txMessageManager.getC2CHistoryMessageList(userId,paseSize,startTimMsg);
        }

        public void sendTextMessage(String userId, String content){

            // Null or empty text sends nothing and leaves the view unchanged.
            if (TextUtils.isEmpty(content)) return;

            // The returned message is inserted right away with scrolling, before the send
            // completes; its outcome arrives later in onSendMessageSuccess or onSendMessageError.
            V2TIMMessage v2TIMMessage = TXManager.getInstance().getTXMessageManager().sendTextMessage(userId,content);
            MessageBean messageBean = new MessageBean();
            messageBean.setV2TIMMessage(v2TIMMessage);

            List<MessageBean> list = new LinkedList<>();
            list.add(messageBean);
            getView().insertMsg(false,list,true);

        }

        public void sendImageMessage(String userId, List<String> images){

            if (null == images || images.size() == 0) return;

            // Each path becomes its own message and its own one-item insert, so three paths give
            // three sends and three view updates, in list order.
            for (String path : images) {
                V2TIMMessage v2TIMMessage = TXManager.getInstance().getTXMessageManager().sendImageMessage(userId ,path);
                MessageBean messageBean = new MessageBean();
                messageBean.setV2TIMMessage(v2TIMMessage);

                List<MessageBean> list = new LinkedList<>();
                list.add(messageBean);
                getView().insertMsg(false,list,true);
            }
        }

        private MrbTimMessageListenerImpl mMrbTimMessageListener = new MrbTimMessageListenerImpl(){

            @Override
            public void onRecvNewMessage(MessageBean value) {
                List<MessageBean> list = new LinkedList<>();
                list.add(value);
                // Incoming messages are inserted without scrolling, unlike the user's own sends.
                getView().insertMsg(false,list,false);
            }

            @Override
            public void onHistorySuccess(List<MessageBean> data) {
                // addFirst reverses the page order: a page delivered as [a, b, c] reaches the view
                // as [c, b, a].
                LinkedList<MessageBean> pageMsgs=new LinkedList<>();
                for (MessageBean timMessage : data) {//倒置集合
                   pageMsgs.addFirst(timMessage);
                }
                if(isFrist) {
                    getView().insertMsg(pullToRefresh, pageMsgs,isFrist);
                    isFrist=false;
                }else {
                    getView().insertMsg(pullToRefresh, pageMsgs,isFrist);
                }
            }

            // History errors are dropped, and the view is not told.
            @Override
            public void onHistoryError(int code, String desc) {
            }

            @Override
            public void onSendMessageError(int code, String desc) {
                super.onSendMessageError(code, desc);
                // The shared send callback does not say which message failed, so no row can be
                // marked; the user is told that a send failed.
                getView().showToast("发送失败");

            }

            @Override
            public void onSendMessageSuccess(V2TIMMessage value) {
                super.onSendMessageSuccess(value);
                // A new bean wraps the completed message, so the view gets a different bean object
                // from the one inserted at send time.
                MessageBean messageBean = new MessageBean();
                messageBean.setV2TIMMessage(value);
                getView().updateMsgStatus(messageBean,true);

            }

            // Revocations and C2C read receipts are received but change nothing on screen.
            @Override
            public void onRecvMessageRevoked(String msgId) {

            }

            @Override
            public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {

            }
        };


    }


}
