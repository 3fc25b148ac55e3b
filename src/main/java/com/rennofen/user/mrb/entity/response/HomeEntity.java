/*
 * Wraps one home-list row as a type code plus an untyped payload.
 */
package com.rennofen.user.mrb.entity.response;

import java.io.Serializable;

/**
 * 首页列表的一行：type 决定布局，obj 为该行数据（列表或单个实体）
 */
public class HomeEntity implements Serializable {
    private int type;
    /**
     * Declared as Object, so readers cast it according to type; a wrong cast fails with
     * ClassCastException at run time.
     */
    private Object obj;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
