/*
 * Serializable wrapper around an int array of entry codes; the getter returns the stored array
 * itself, so any change made to that array shows up here.
 */
package com.rennofen.user.mrb.entity.response;

import java.io.Serializable;

/**
 * 聊天输入区要显示的入口
 */
public class TxImTypeEntity implements Serializable {
    private int[] type;

    public int[] getType() {
        return type;
    }

    public void setType(int[] type) {
        this.type = type;
    }
}
