/*
 * Names one service category by int id and name string, used as a choice when a person registers
 * the services they offer.
 */
package com.rennofen.user.mrb.entity.mine;

import java.io.Serializable;

/**
 * 服务类目（个人入驻选择擅长服务）
 */
public class ServerTypeModel implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
