/*
 * A serializable holder for one service category; only a name string is kept.
 */
package com.rennofen.user.mrb.entity.store;

import java.io.Serializable;

/**
 * 美容师的服务类目
 */
public class StoreServiceTypeModel implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
