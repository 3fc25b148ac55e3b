/*
 * Serializable label entry holding an id, a display name, a remote image link, a local icon
 * resource, a parent id, a sort key and a state, with plain accessors only.
 */
package com.rennofen.user.mrb.entity.response;

import java.io.Serializable;

/**
 * 标签（肤质、服务类目等），id 为空表示“全部”
 */
public class SkinQualityLabelEntity implements Serializable {
    /**
     * Boxed Integer so an entry can have no id at all, which a primitive int could not express;
     * callers must check for null before unboxing it.
     */
    private Integer id;
    private String name;
    private String imageUrl;
    private int parentId;
    private String settleCode;
    private int sortNum;
    private int state;
    // 本地图标资源
    private int resImage;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getSettleCode() {
        return settleCode;
    }

    public void setSettleCode(String settleCode) {
        this.settleCode = settleCode;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getResImage() {
        return resImage;
    }

    public void setResImage(int resImage) {
        this.resImage = resImage;
    }
}
