/*
 * Serializable node of a category tree: each entry holds an id, a name and a list of child entries
 * of its own type, so the tree can go as deep as the data does.
 */
package com.rennofen.user.mrb.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * 项目分类（可多级）
 */
public class ServerTypeEntity implements Serializable {
    private int id;
    private String name;
    /**
     * getChildren and getChriend both return this same list reference, and setChildren is the only
     * way to replace it.
     */
    private List<ServerTypeEntity> children;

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

    public List<ServerTypeEntity> getChildren() {
        return children;
    }

    public void setChildren(List<ServerTypeEntity> children) {
        this.children = children;
    }

    /**
     * children 的另一个名字。
     */
    public List<ServerTypeEntity> getChriend() {
        return children;
    }
}
