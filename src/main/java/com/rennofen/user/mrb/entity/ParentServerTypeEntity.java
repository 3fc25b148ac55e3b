/*
 * Describes one top-level service category and the second-level types under it, which callers
 * reach through getChild.
 */
package com.rennofen.user.mrb.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务大类（一级分类），child 为其下的二级分类
 */
public class ParentServerTypeEntity implements Serializable {
    private int id;
    private String name;
    private String serverName;
    /** Empty, not null, for an entry made in the app (such as "全部") */
    private List<ServiceTypeEntity> child = new ArrayList<>();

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

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public List<ServiceTypeEntity> getChild() {
        return child;
    }

    /**
     * Stores the list as given, without copying it. Passing null replaces the empty default, and
     * getChild then returns null.
     */
    public void setChild(List<ServiceTypeEntity> child) {
        this.child = child;
    }
}
