/*
 * Holds one node of a two-level category tree for the projects a coupon can be used on; each
 * top-level node lists its second-level nodes in children, which use this same type.
 */
package com.rennofen.user.mrb.entity.beantySalon;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券可用项目的分类（两级）
 */
public class UseProjectTypeBean implements Serializable {
    private int id;
    private String name;
    /**
     * Stays null until set, so check it before iterating a node's children.
     */
    private List<UseProjectTypeBean> children;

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

    public List<UseProjectTypeBean> getChildren() {
        return children;
    }

    public void setChildren(List<UseProjectTypeBean> children) {
        this.children = children;
    }
}
