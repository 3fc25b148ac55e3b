/*
 * Loads and watches the recent-conversation list through the IM SDK conversation manager and turns
 * each SDK conversation into a MessageListBean for a single app listener. Paging uses the cursor
 * the SDK returns, kept in mNextSeq and read back through getNextSeq for the next call. Page
 * results and new conversations both reach the listener's onSuccess, changed conversations reach
 * onConversationChanged, and deletes report back with the conversation ID. Each conversation's
 * last message is reduced to its text, or to a label chosen by its element type.
 */
package com.rennofen.user.mrb.ui.msg.manager;

import com.rennofen.user.mrb.entity.msg.MessageListBean;
import com.rennofen.user.mrb.ui.msg.listener.IMrbConversationListener;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 *   消息列表管理类
 */
public class TXMsgListManager {

    /**
     * Holds one listener only; setMrbConversationListener and setConversationListener both
     * overwrite it, and every callback checks it for null.
     */
    private IMrbConversationListener mMrbConversationListener;

    public void setMrbConversationListener(IMrbConversationListener mrbConversationListener) {
        mMrbConversationListener = mrbConversationListener;
    }

    /**
     * The cursor the last loaded page returned, where the next page starts; a load-more passes it
     * back as nextSeq.
     */
    private long mNextSeq;

    /**
     * getConversationList takes an int, so this long cursor has to be narrowed when it is passed
     * back in.
     */
    public long getNextSeq() {
        return mNextSeq;
    }

    /**
     * 获取最近联系列表
     * @param nextSeq 游标，初始化的时候为0，分页的时候会要自己传
     * @param count 分页个数
     */
    public void getConversationList(int nextSeq,int count){
        V2TIMManager.getConversationManager().getConversationList(
            nextSeq,
            count,
            new V2TIMValueCallback<V2TIMConversationResult>() {
                @Override
                public void onError(int errorCode, String s) {
                    log("获取消息列表失败，原因="+s);
                    if(mMrbConversationListener!=null){
                        mMrbConversationListener.onError(errorCode,s);
                    }
                }

                @Override
                public void onSuccess(V2TIMConversationResult data) {
                    List<V2TIMConversation> beans = data.getConversationList();
                    // The cursor is stored even when no listener is set, so a later page can still
                    // continue from it.
                    mNextSeq = data.getNextSeq();
                    log("获取消息列表成功，数量="+beans.size());
                    if(mMrbConversationListener!=null){
                        List<MessageListBean> messageListBeans = timBean2MessageBean(beans);
                        mMrbConversationListener.onSuccess(messageListBeans);
                    }
                }
            });
    }

    /**
     * 会话变化监听
     */
    public void setConversationListener(IMrbConversationListener mrbConversationListener){
        // Replaces the listener field as well as registering SDK callbacks, so it also redirects
        // results from getConversationList and deleteMsgList to the new listener.
        mMrbConversationListener = mrbConversationListener;
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener(){
            /**
             * 消息开始同步
             */
            @Override
            public void onSyncServerStart() {
                super.onSyncServerStart();
            }

            /**
             * 消息同步结束
             */
            @Override
            public void onSyncServerFinish() {
                super.onSyncServerFinish();
            }

            /**
             * 消息同步失败
             */
            @Override
            public void onSyncServerFailed() {
                super.onSyncServerFailed();
            }

            /**
             * 新增会话
             */
            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                // New conversations go to onSuccess, the same method page loads use, so the
                // listener receives them as one more batch of list items.
                super.onNewConversation(conversationList);
                log("消息列表新增，数量="+conversationList.size());
                if(mMrbConversationListener!=null){
                    List<MessageListBean> messageListBeans = timBean2MessageBean(conversationList);
                    mMrbConversationListener.onSuccess(messageListBeans);
                }
            }

            /**
             * 会话更新
             */
            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                super.onConversationChanged(conversationList);
                log("消息列表更新，数量="+conversationList.size());
                if(mMrbConversationListener!=null){
                    List<MessageListBean> messageListBeans = timBean2MessageBean(conversationList);
                    mMrbConversationListener.onConversationChanged(messageListBeans);
                }
            }
        });
    }

    /**
     * The ID is final so the callback can hand it back on success; failures report only the code
     * and description.
     */
    public void deleteMsgList(final String conversationID){
        V2TIMManager.getConversationManager().deleteConversation(conversationID, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if(mMrbConversationListener!=null){
                    mMrbConversationListener.deleteConversationSuccess(conversationID);
                }
            }

            @Override
            public void onError(int code, String desc) {
                if(mMrbConversationListener!=null){
                    mMrbConversationListener.deleteConversationFail(code,desc);
                }
            }
        });
    }

    private List<MessageListBean> timBean2MessageBean(List<V2TIMConversation> list){
        List<MessageListBean> messageListBeans = new ArrayList<>();
        for (V2TIMConversation conversation : list) {
            // A conversation may have no last message; then type is -1, no case in type2String
            // matches and the preview is empty, while the timestamp falls back to 0.
            V2TIMMessage last = conversation.getLastMessage();
            int type = last == null ? -1 : last.getElemType();
            String lastMessage = "";
            // Only element type 1 reads the text element; every other type gets its label from
            // type2String, for example type 3 yields "图片".
            if(type==1){
                lastMessage = last.getTextElem().getText();
            }else{
               lastMessage = type2String(type);
            }
            MessageListBean app = new MessageListBean(
                conversation.getType(),
                conversation.getConversationID(),
                conversation.getType(),
                conversation.getUserID(),
                conversation.getGroupID(),
                conversation.getShowName(),
                conversation.getFaceUrl(),
                conversation.getRecvOpt(),
                conversation.getUnreadCount(),
                lastMessage,
                last == null ? 0 : last.getTimestamp()
            );
            messageListBeans.add(app);
        }
        return messageListBeans;
    }

    private void log(String msg){
        LogUtils.dTag(TXManager.class.getSimpleName(),msg);
    }

    /**
     * Maps element types 0 to 9 to fixed labels and returns an empty string for any other value,
     * including -1.
     */
    public  String type2String(int type){
        String result = "";
        switch (type){
            case 0:
                result = "无";
                break;
            case 1:
                result = "文字";
                break;
            case 2:
                result = "自定义消息";
                break;
            case 3:
                result = "图片";
                break;
            case 4:
                result = "语音";
                break;
            case 5:
                result = "视频";
                break;
            case 6:
                result = "文件";
                break;
            case 7:
                result = "定位";
                break;
            case 8:
                result = "面子";
                break;
            case 9:
                result = "提示";
                break;
        }
        return  result;
    }
}
