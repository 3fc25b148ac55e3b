/*
 * Describes one block of detail content: the type string tells a renderer whether value holds text
 * or an image address. Nothing here checks either string.
 */
package com.rennofen.user.mrb.entity;

import java.io.Serializable;

/**
 * 详情内容块：type 为 "text" 或 "image"，value 为文字或图片地址
 */
public class ProEntity implements Serializable {
    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
