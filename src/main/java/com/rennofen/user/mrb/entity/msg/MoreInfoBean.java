/*
 * Holds one entry of the chat "more" panel as an immutable name, icon id and int type, all fixed
 * by the constructor.
 */
package com.rennofen.user.mrb.entity.msg;

import java.io.Serializable;

/**
 * 聊天“更多”面板的一项：名称、图标和类型
 */
public class MoreInfoBean implements Serializable {

    private final String name;
    private final int resId;
    private final int type;

    public MoreInfoBean(String name, int resId, int type) {
        this.name = name;
        this.resId = resId;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public int getType() {
        return type;
    }
}
