/*
 * Wraps the IM SDK message manager for one-to-one chats: it sends text and image messages, loads
 * pages of history, marks a chat as read and relays incoming-message events. SDK results arrive on
 * three shared callback objects that forward to every listener in one list, so each registered
 * listener sees every send, receive and history result, not only its own. The SDK receive listener
 * is registered when the list goes from empty to having a listener and removed when it becomes
 * empty again.
 */
package com.rennofen.user.mrb.ui.msg.manager;

import com.rennofen.user.mrb.entity.msg.MessageBean;
import com.rennofen.user.mrb.ui.msg.listener.IMrbTimMessageListener;
import com.rennofen.user.mrb.ui.msg.listener.MrbTimMessageListenerImpl;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息管理类：针对单聊对象
 */

public class TXMessageManager {

    /**
     * Null until the first addAdvancedMsgListener; while it is empty the SDK receive listener is
     * not registered.
     */
    private List<MrbTimMessageListenerImpl> mMrbTimMessageListenerImpl;


    /**
     * 创建文本消息
     */
    private V2TIMMessage createTextMessage(String message) {
        return V2TIMManager.getMessageManager().createTextMessage(message);
    }

    /**
     * 发送文本消息
     */
    public V2TIMMessage sendTextMessage(String userId, String message) {
        // The message object is returned as soon as sending starts, before the callback reports
        // the outcome; the outcome reaches listeners through mV2TIMSendCallback.
        V2TIMMessage v2TIMMessage = createTextMessage(message);
        // The receiver is userId and the group ID is null, making this a one-to-one send at normal
        // priority, not limited to online users and with no offline push info.
        V2TIMManager.getMessageManager().sendMessage(
                v2TIMMessage,
                userId,
                null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                null,
                mV2TIMSendCallback
        );
        return v2TIMMessage;
    }

    /**
     * 创建图片消息
     */
    private V2TIMMessage createImageMessage(String imagePath) {
        return V2TIMManager.getMessageManager().createImageMessage(imagePath);
    }

    //发送图片消息
    public V2TIMMessage sendImageMessage(String userId, String imagePath) {
        // Same sending path and callback as sendTextMessage, with the image file at imagePath.
        V2TIMMessage v2TIMMessage = createImageMessage(imagePath);
        V2TIMManager.getMessageManager().sendMessage(
                v2TIMMessage,
                userId,
                null,
                V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false,
                null,
                mV2TIMSendCallback
        );
        return v2TIMMessage;
    }

    /**
     * Shared by every send, so progress and errors carry no link to the call that caused them;
     * only onSuccess passes the message itself.
     */
    V2TIMSendCallback<V2TIMMessage> mV2TIMSendCallback = new V2TIMSendCallback<V2TIMMessage>() {
        @Override
        public void onProgress(int i) {
            if (mMrbTimMessageListenerImpl != null) {
                for (MrbTimMessageListenerImpl listener : mMrbTimMessageListenerImpl) {
                    listener.onSendMessageProgress(i);
                }
            }
        }

        @Override
        public void onError(int i, String s) {
            if (mMrbTimMessageListenerImpl != null) {
                for (MrbTimMessageListenerImpl listener : mMrbTimMessageListenerImpl) {
                    listener.onSendMessageError(i, s);
                }
            }
            log("发送消息失败，msg=" + i + "，原因=" + s);
        }

        @Override
        public void onSuccess(V2TIMMessage v2TIMMessage) {
            if (mMrbTimMessageListenerImpl != null) {
                for (MrbTimMessageListenerImpl listener : mMrbTimMessageListenerImpl) {
                    listener.onSendMessageSuccess(v2TIMMessage);
                }
            }
            log("发送图片消息成功，msg=" + v2TIMMessage.getUserID() + "-" + v2TIMMessage.getElemType());
        }
    };

    //信息打印
    private void log(String msg) {
        LogUtils.dTag(TXManager.class.getSimpleName(), msg);
    }

    public void addAdvancedMsgListener(MrbTimMessageListenerImpl listener) {
        if (mMrbTimMessageListenerImpl == null) {
            mMrbTimMessageListenerImpl = new ArrayList<>();
        }
        // Registration happens only when the list is empty, that is for the first listener or
        // after all were removed, so any number of app listeners share one SDK registration.
        if (mMrbTimMessageListenerImpl.size() == 0) {
            registerMsgListener();
        }
        if (!mMrbTimMessageListenerImpl.contains(listener)) {
            mMrbTimMessageListenerImpl.add(listener);
        }
    }

    /**
     * Takes the interface type; removal is by equals, and the SDK listener is unregistered when
     * the last listener goes or when no list was ever created.
     */
    public void removeAdvancedMsgListener(IMrbTimMessageListener listener) {
        if (mMrbTimMessageListenerImpl != null) {
            mMrbTimMessageListenerImpl.remove(listener);
            if (mMrbTimMessageListenerImpl.size() == 0) {
                unRegisterMsgListener();
            }
        } else {
            unRegisterMsgListener();
        }
    }

    V2TIMAdvancedMsgListener v2TIMAdvancedMsgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage v2TIMMessage) {
            super.onRecvNewMessage(v2TIMMessage);
            if (mMrbTimMessageListenerImpl != null) {
                for (IMrbTimMessageListener listener : mMrbTimMessageListenerImpl) {
                    // A fresh MessageBean is built for each listener, so listeners do not share
                    // one wrapper, though all wrap the same V2TIMMessage.
                    MessageBean bean = new MessageBean();
                    bean.setV2TIMMessage(v2TIMMessage);
                    listener.onRecvNewMessage(bean);
                }
            }
        }

        @Override
        public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> c2cReadReceiptList) {
            super.onRecvC2CReadReceipt(c2cReadReceiptList);
            if (mMrbTimMessageListenerImpl != null) {
                for (IMrbTimMessageListener listener : mMrbTimMessageListenerImpl) {
                    listener.onRecvC2CReadReceipt(c2cReadReceiptList);
                }
            }
        }

        @Override
        public void onRecvMessageRevoked(String msgId) {
            super.onRecvMessageRevoked(msgId);
            if (mMrbTimMessageListenerImpl != null) {
                for (IMrbTimMessageListener listener : mMrbTimMessageListenerImpl) {
                    listener.onRecvMessageRevoked(msgId);
                }
            }
        }
    };

    private void registerMsgListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(v2TIMAdvancedMsgListener);
    }

    private void unRegisterMsgListener() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(v2TIMAdvancedMsgListener);
    }

    /**
     * 分页加载会话消息 lastMsg，上一页的最后一条消息记录 count 一页加载消息的数量
     */
    public void getC2CHistoryMessageList(String userId, int count, V2TIMMessage lastMsg) {
        // Every page reports through the shared mV2TIMValueCallback, and the results carry no
        // reference to the request that asked for them.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, count, lastMsg, mV2TIMValueCallback);
    }

    //V2TIMValueCallback<List<V2TIMMessage>> 为上面方法getC2CHistoryMessageList 的回调函数
    V2TIMValueCallback<List<V2TIMMessage>> mV2TIMValueCallback = new V2TIMValueCallback<List<V2TIMMessage>>() {
        @Override
        public void onError(int code, String desc) {
            log("消息获取失败");

            if (mMrbTimMessageListenerImpl != null) {
                for (IMrbTimMessageListener listener : mMrbTimMessageListenerImpl) {
                    listener.onHistoryError(code, desc);
                }
            }
        }

        @Override
        public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
            // The size is logged as -1 when the SDK returns a null list.
            log("消息获取成功size=" + (v2TIMMessages != null ? v2TIMMessages.size() : -1));
            if (mMrbTimMessageListenerImpl != null) {
                for (IMrbTimMessageListener listener : mMrbTimMessageListenerImpl) {
                    // The bean list is rebuilt for each listener, so each gets its own list; with
                    // 2 listeners and 20 messages, 40 beans are created.
                    List<MessageBean> beans = new ArrayList<>();
                    for (V2TIMMessage message : v2TIMMessages) {
                        MessageBean bean = new MessageBean();
                        bean.setV2TIMMessage(message);
                        beans.add(bean);
                    }
                    listener.onHistorySuccess(beans);
                }
            }
        }
    };

    /**
     * 标记单聊消息为已读
     */
    public void markC2CMessageAsRead(String userId) {
        // The outcome is ignored; no listener hears whether the chat was marked read.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }
}
