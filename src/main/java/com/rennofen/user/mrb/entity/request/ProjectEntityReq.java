/*
 * Query parameters for a project search, adding sort, keyword, price-range and ID filters on top
 * of BaseAttr. String getters map null to an empty string, while the Integer getters return the
 * field as is, so null stays possible there.
 */
package com.rennofen.user.mrb.entity.request;

import com.rennofen.user.core.base.BaseAttr;

public class ProjectEntityReq extends BaseAttr {
    private String sortVal;//是，传入筛选的值
    private String sortKey;//是，传入筛选的key
    private String projName;//否，美容项目名称
    private String doorServer;
    private String keyWord;//否，关键字查询
    /**
     * The bounds are boxed, so an unset bound is null; see getMinPrice and getMaxPrice for what
     * that means on read.
     */
    private Integer minPrice;
    private Integer maxPrice;
    /**
     * Identifier filters are boxed Integers whose getters can return null, so callers must check
     * before unboxing.
     */
    private Integer memberId;
    private Integer projectId;
    private Integer serverId;
    private Integer sortRule;
    private Integer sortType;

    public String getDoorServer() {
        return doorServer == null ? "" : doorServer;
    }

    public void setDoorServer(String doorServer) {
        this.doorServer = doorServer;
    }

    public Integer getMemberId() {
        return memberId;
    }

    public void setMemberId(Integer memberId) {
        this.memberId = memberId;
    }

    public String getProjName() {
        return projName == null ? "" : projName;
    }

    public void setProjName(String projName) {
        this.projName = projName;
    }

    public Integer getProjectId() {
        return projectId;
    }

    public void setProjectId(Integer projectId) {
        this.projectId = projectId;
    }

    public Integer getServerId() {
        return serverId;
    }

    public void setServerId(Integer serverId) {
        this.serverId = serverId;
    }

    public String getSortKey() {
        return sortKey == null ? "" : sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public Integer getSortRule() {
        return sortRule;
    }

    public void setSortRule(Integer sortRule) {
        this.sortRule = sortRule;
    }

    public Integer getSortType() {
        return sortType;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }

    public String getSortVal() {
        return sortVal == null ? "" : sortVal;
    }

    public void setSortVal(String sortVal) {
        this.sortVal = sortVal;
    }

    public String getKeyWord() {
        return keyWord == null ? "" : keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Unboxes to int, so it throws NullPointerException while maxPrice is still null; set a value
     * first or check for null before calling.
     */
    public int getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(Integer maxPrice) {
        this.maxPrice = maxPrice;
    }

    /**
     * Same unboxing rule as getMaxPrice: minPrice must be set before this is called.
     */
    public int getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(Integer minPrice) {
        this.minPrice = minPrice;
    }
}
