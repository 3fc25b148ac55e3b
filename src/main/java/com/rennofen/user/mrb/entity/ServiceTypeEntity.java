/*
 * Describes one second-level service type with its server id, title and a select flag.
 */
package com.rennofen.user.mrb.entity;

import java.io.Serializable;

/**
 * 服务二级分类
 */
public class ServiceTypeEntity implements Serializable {
    private int serverId;
    private String title;
    // 本地选中状态
    private boolean select;

    public int getServerId() {
        return serverId;
    }

    public void setServerId(int serverId) {
        this.serverId = serverId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelect() {
        return select;
    }

    /**
     * select starts false and changes only through this setter. serverId and title do not affect
     * it.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
