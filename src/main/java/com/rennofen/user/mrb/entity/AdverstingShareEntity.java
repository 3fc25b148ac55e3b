/*
 * Holds four share strings whose getters turn a null field into an empty string, so callers never
 * receive null, while setters store whatever they are given, null included.
 */
package com.rennofen.user.mrb.entity;

public class AdverstingShareEntity {

    private String title;
    private String desc;
    private String link;
    private String imgUrl;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link == null ? "" : link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImgUrl() {
        return imgUrl == null ? "" : imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
