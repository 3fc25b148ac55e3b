/*
 * Immutable event: both fields are final and can only be set through Builder.create. create copies
 * the builder's current code and event, so one builder can produce several messages. A code that
 * was never set is 0.
 */
package com.rennofen.user.core.utils;

/**
 * EventBus 消息：code 区分事件类型，data 携带事件数据
 */
public class EventMessage {

    private final int code;
    private final Object data;

    private EventMessage(Builder builder) {
        this.code = builder.code;
        this.data = builder.event;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public static class Builder {
        private int code;
        private Object event;

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public Builder setEvent(Object event) {
            this.event = event;
            return this;
        }

        public EventMessage create() {
            return new EventMessage(this);
        }
    }
}
