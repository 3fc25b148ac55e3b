/*
 * Stores one content block as a type string and a value string; a reader checks type to decide
 * whether value is text to show or an image to load.
 */
package com.rennofen.user.mrb.entity.response;

import java.io.Serializable;

/**
 * 图文介绍的一块：type 为 "text" 或 "image"
 */
public class ProjectDetailsDescEntity implements Serializable {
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
