/*
 * Static wrappers around the default EventBus that post EventMessage objects and make register and
 * unregister safe to call repeatedly.
 */
package com.rennofen.user.core.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Function : 消息类型{@link EventMessage} 来处理对应事件.根据不同的Type执行不同事情
 */

public class EventBusUtil {
    private EventBusUtil() {
    }

    public static void register(Object subscriber) {
        EventBus eventBus = EventBus.getDefault();
        // Checks first because EventBus throws when the same subscriber is registered twice.
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(subscriber)) {
            // Clears every sticky event on the default bus before removing this subscriber,
            // including events meant for other subscribers.
            eventBus.removeAllStickyEvents();
            eventBus.unregister(subscriber);  // 解注册

        }

    }

    public static void post(EventMessage event) {
        EventBus eventBus = EventBus.getDefault();
        eventBus.post(event);   //向订阅者发送事件
    }

    public static void postSticky(EventMessage event) {
        EventBus eventBus = EventBus.getDefault();
        eventBus.postSticky(event);   //向订阅者发送粘性事件
    }
}
