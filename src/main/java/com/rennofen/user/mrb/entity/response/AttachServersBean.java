/*
 * Carries only the name of one add-on service, as a single read/write field.
 */
package com.rennofen.user.mrb.entity.response;

import java.io.Serializable;

/**
 * 项目的附加服务
 */
public class AttachServersBean implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
